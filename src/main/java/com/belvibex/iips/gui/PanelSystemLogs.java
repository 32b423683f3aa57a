/*
 * Turns a time filter into a SQL WHERE clause, rebuilds the temporary table logstemp and its
 * sequence from a query made by DatabaseQueryBuilder, and counts the rows into totalLogs. Without
 * aggregation the rows are shown one page at a time by loadPage, with step as the page index
 * shared with the Back and Next handlers. With aggregation a PanelSystemLogAggregation takes the
 * place of the scroll pane in jPanelResult and paging is switched off. The delete handlers change
 * the database and then call generate again. activeTable records which table last took a click or
 * key, so the popup menu and the detail dialog act on that table.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.FTable;
import com.belvibex.gui.GTableModel;
import com.belvibex.gui.dialog.DialogMsgBox;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.DatabaseQueryBuilder;
import com.belvibex.iips.db.SystemLogs;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.gui.components.DropDownBox;
import com.belvibex.iips.util.CmdManager;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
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

/**
 * Viewer of the sensors' system logs (table SystemLogs), paged through logstemp or aggregated by
 * sensor, description or hour.
 */
public class PanelSystemLogs extends JPanel
{
	/**
	 * Labels for the duration box; getTimeWhere uses the selected index into
	 * PanelLogs.durationDays, so this order must match that array.
	 */
	String[] durations = {RuntimeVars.getNativeLangString("PanelTopAnalysis_24Hours"),RuntimeVars.getNativeLangString("PanelTopAnalysis_1Week"),RuntimeVars.getNativeLangString("PanelTopAnalysis_1Month")};
	/** Aggregation column per row of jTableAggCri. */
	static final String[] aggColumns = {"SensorID", "LogDesc", "AttackTime"};

	/**
	 * Zero-based page index into logstemp read by loadPage; generate resets it to 0 and Back and
	 * Next move it by one.
	 */
	int step = 0;
	/**
	 * Row count of logstemp from the last generate that reached the count; it bounds Next and is
	 * shown in jLabelStatus.
	 */
	int totalLogs = 0;
	/**
	 * Table that last raised a click or key through the jTable1 adapters, possibly the aggregation
	 * table; null until the first such event.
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
	JCheckBox jCheckBoxCritical = new JCheckBox();
	JCheckBox jCheckBoxSevere = new JCheckBox();
	JCheckBox jCheckBoxWarning = new JCheckBox();
	JCheckBox jCheckBoxInfo = new JCheckBox();
	JCheckBox jCheckBoxAgg = new JCheckBox();
	CommandButton jButtonGenerate = new CommandButton();
	JSplitPane jSplitPaneTreeTable = new JSplitPane();
	/**
	 * Holds three rows, added in jbInit, whose indexes line up with aggColumns.
	 */
	GTableModel modelAggCri = new GTableModel();
	FTable jTableAggCri = new FTable(modelAggCri);
	JPanel jPanelResult = new JPanel();
	GTableModel model = new GTableModel();
	FTable jTable1 = new FTable(model);
	JScrollPane jScrollPane1 = new JScrollPane();
	/**
	 * Set only when the last successful generate ran with aggregation on, otherwise null.
	 */
	PanelSystemLogAggregation panelSystemLogAggregation = null;
	JPanel jPanelButtons = new JPanel();
	JLabel jLabelStatus = new JLabel();
	CommandButton jButtonBack = new CommandButton();
	CommandButton jButtonNext = new CommandButton();
	CommandButton jButtonDelete = new CommandButton();
	CommandButton jButtonDeleteAll = new CommandButton();
	CommandButton jButtonEMail = new CommandButton();
	CommandButton jButtonSaveAs = new CommandButton();
	CommandButton jButtonClose = new CommandButton();
	JPopupMenu jPopupMenuTable = new JPopupMenu();
	JMenuItem jMenuItemEMail = new JMenuItem();

	public PanelSystemLogs()
	{
		// An exception while building the components is printed and not rethrown, so construction
		// still returns.
		try
		{
			jbInit();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Builds the filter row, the split pane of criteria list and result table, and the button row,
	 * and wires each component to its adapter; it runs no query.
	 */
	void jbInit() throws Exception
	{
		this.setLayout(borderLayout1);
		jPanelFilters.setLayout(xYLayout1);
		jPanelFilters.setPreferredSize(new Dimension(10, 70));
		jRadioButtonDuration.setText(RuntimeVars.getNativeLangString("jRadioButtonDuration_Text1"));
		jRadioButtonDuration.setSelected(true);
		jRadioButtonDuration.addActionListener(new PanelSystemLogs_jRadioButtonDuration_actionAdapter(this));
		jRadioButtonDate.setText(RuntimeVars.getNativeLangString("jRadioButtonDate_Text"));
		jRadioButtonDate.addActionListener(new PanelSystemLogs_jRadioButtonDate_actionAdapter(this));
		buttonGroupTime.add(jRadioButtonDuration);
		buttonGroupTime.add(jRadioButtonDate);
		jButtonFromDate.setText("...");
		// Both date buttons use an adapter that is handed the text field to fill rather than this
		// panel.
		jButtonFromDate.addActionListener(new PanelLogs_jButtonFromDateAs_actionAdapter(jTextFieldFromDate));
		jButtonToDate.setText("...");
		jButtonToDate.addActionListener(new PanelLogs_jButtonFromDateAs_actionAdapter(jTextFieldToDate));
		jCheckBoxCritical.setText(RuntimeVars.getNativeLangString("Critical"));
		jCheckBoxCritical.addActionListener(new PanelSystemLogs_jCheckBoxCritical_actionAdapter(this));
		jCheckBoxSevere.setText(RuntimeVars.getNativeLangString("Severe1"));
		jCheckBoxSevere.addActionListener(new PanelSystemLogs_jCheckBoxSevere_actionAdapter(this));
		jCheckBoxWarning.setText(RuntimeVars.getNativeLangString("WarningLogs"));
		jCheckBoxWarning.addActionListener(new PanelSystemLogs_jCheckBoxWarning_actionAdapter(this));
		jCheckBoxInfo.setText(RuntimeVars.getNativeLangString("Informational"));
		jCheckBoxInfo.addActionListener(new PanelSystemLogs_jCheckBoxInfo_actionAdapter(this));
		// Every severity box starts checked, so the warning in validateGenerate cannot appear
		// until one is cleared.
		jCheckBoxCritical.setSelected(true);
		jCheckBoxSevere.setSelected(true);
		jCheckBoxWarning.setSelected(true);
		jCheckBoxInfo.setSelected(true);
		jCheckBoxAgg.setText(RuntimeVars.getNativeLangString("PanelLogs_Aggregation"));
		jButtonGenerate.setText(RuntimeVars.getNativeLangString("jButtonGenerate_Text"));
		jButtonGenerate.addActionListener(new PanelSystemLogs_jButtonGenerate_actionAdapter(this));
		jPanelFilters.add(jRadioButtonDuration, new XYConstraints(5, 5, 90, 23));
		jPanelFilters.add(jComboBoxDuration, new XYConstraints(95, 5, 120, 23));
		jPanelFilters.add(jRadioButtonDate, new XYConstraints(230, 5, 70, 23));
		jPanelFilters.add(jTextFieldFromDate, new XYConstraints(300, 5, 140, 23));
		jPanelFilters.add(jButtonFromDate, new XYConstraints(442, 5, 30, 23));
		jPanelFilters.add(jTextFieldToDate, new XYConstraints(480, 5, 140, 23));
		jPanelFilters.add(jButtonToDate, new XYConstraints(622, 5, 30, 23));
		jPanelFilters.add(jCheckBoxCritical, new XYConstraints(5, 35, 90, 23));
		jPanelFilters.add(jCheckBoxSevere, new XYConstraints(95, 35, 90, 23));
		jPanelFilters.add(jCheckBoxWarning, new XYConstraints(185, 35, 90, 23));
		jPanelFilters.add(jCheckBoxInfo, new XYConstraints(275, 35, 110, 23));
		jPanelFilters.add(jCheckBoxAgg, new XYConstraints(390, 35, 130, 23));
		jPanelFilters.add(jButtonGenerate, new XYConstraints(530, 35, 110, 25));

		modelAggCri.addColumn(RuntimeVars.getNativeLangString("PanelLogs_Aggregation"));
		modelAggCri.addRow(new Object[] {RuntimeVars.getNativeLangString("Sensor_Name")});
		modelAggCri.addRow(new Object[] {RuntimeVars.getNativeLangString("Log_Description")});
		modelAggCri.addRow(new Object[] {RuntimeVars.getNativeLangString("PanelLogs_jTableAggCri_row2")});
		jTableAggCri.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Row 0 is preselected; generate still maps a missing selection (-1) to row 0 through
		// Math.max.
		jTableAggCri.setRowSelectionInterval(0, 0);
		jTableAggCri.addMouseListener(new PanelSystemLogs_jTableAggCri_mouseAdapter(this));
		jTableAggCri.addKeyListener(new PanelSystemLogs_jTableAggCri_keyAdapter(this));

		model.addColumn(RuntimeVars.getNativeLangString("PanelLogs_LogID"));
		model.addColumn(RuntimeVars.getNativeLangString("PanelLogs_jTableAggCri_row2"));
		model.addColumn(RuntimeVars.getNativeLangString("Sensor_Name"));
		model.addColumn(RuntimeVars.getNativeLangString("Log_Description"));
		// The first column carries the LogID that loadPage fills, and it is hidden through
		// PanelLogs.hideColumn; delete and logPopup read it by index 0.
		model.addMouseListenerToHeaderInTable(jTable1);
		PanelLogs.hideColumn(jTable1, 0);
		jTable1.addMouseListener(new PanelSystemLogs_jTable1_mouseAdapter(this));
		jTable1.addKeyListener(new PanelSystemLogs_jTable1_keyAdapter(this));
		jScrollPane1.getViewport().add(jTable1, null);
		jPanelResult.setLayout(new BorderLayout());
		jPanelResult.add(jScrollPane1, BorderLayout.CENTER);
		jSplitPaneTreeTable.add(new JScrollPane(jTableAggCri), JSplitPane.LEFT);
		jSplitPaneTreeTable.add(jPanelResult, JSplitPane.RIGHT);
		jSplitPaneTreeTable.setDividerLocation(150);
		// Lets jSplitPaneTreeTable_propertyChange relayout the result side whenever the divider
		// moves.
		jSplitPaneTreeTable.addPropertyChangeListener(new PanelSystemLogs_jSplitPaneTreeTable_propertyChangeAdapter(this));

		jPanelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));
		jButtonBack.setText(RuntimeVars.getNativeLangString("jButtonBack_Text"));
		jButtonBack.addActionListener(new PanelSystemLogs_jButtonBack_actionAdapter(this));
		jButtonNext.setText(RuntimeVars.getNativeLangString("jButtonNext_Text"));
		jButtonNext.addActionListener(new PanelSystemLogs_jButtonNext_actionAdapter(this));
		jButtonDelete.setText(RuntimeVars.getNativeLangString("jButtonDelete_Text1"));
		jButtonDelete.addActionListener(new PanelSystemLogs_jButtonDelete_actionAdapter(this));
		jButtonDeleteAll.setText(RuntimeVars.getNativeLangString("jButtonDeleteAll_Text"));
		jButtonDeleteAll.addActionListener(new PanelSystemLogs_jButtonDeleteAll_actionAdapter(this));
		jButtonEMail.setText(RuntimeVars.getNativeLangString("PanelAlerts_jMenuItemEMail_Text"));
		jButtonEMail.addActionListener(new PanelSystemLogs_jButtonEMail_actionAdapter(this));
		jButtonSaveAs.setText(RuntimeVars.getNativeLangString("PanelLogs_jButtonSaveAs_Text"));
		jButtonSaveAs.addActionListener(new PanelSystemLogs_jButtonSaveAs_actionAdapter(this));
		jButtonClose.setText(RuntimeVars.getNativeLangString("jButtonClose_Text"));
		jButtonClose.addActionListener(new PanelSystemLogs_jButtonClose_actionAdapter(this));
		jMenuItemEMail.setText(RuntimeVars.getNativeLangString("PanelAlerts_jMenuItemEMail_Text"));
		jMenuItemEMail.addActionListener(new PanelSystemLogs_jMenuItemEMail_actionAdapter(this));
		jPopupMenuTable.add(jMenuItemEMail);
		jPanelButtons.add(jLabelStatus, null);
		jPanelButtons.add(jButtonBack, null);
		jPanelButtons.add(jButtonNext, null);
		jPanelButtons.add(jButtonDelete, null);
		jPanelButtons.add(jButtonDeleteAll, null);
		jPanelButtons.add(jButtonEMail, null);
		jPanelButtons.add(jButtonSaveAs, null);
		jPanelButtons.add(jButtonClose, null);
		this.add(jPanelFilters, BorderLayout.NORTH);
		this.add(jSplitPaneTreeTable, BorderLayout.CENTER);
		this.add(jPanelButtons, BorderLayout.SOUTH);
		// setSelected fires no action event, so the handler is called once by hand to start with
		// the date fields disabled.
		jRadioButtonDuration_actionPerformed(null);
	}

	/**
	 * Runs generate for outside callers, without the busy cursor the Generate button sets, and
	 * discards its boolean result.
	 */
	public void loadData()
	{
		generate();
	}

	/** The time clause that opens the WHERE; null when the dates cannot be read. */
	String getTimeWhere()
	{
		if(jRadioButtonDuration.isSelected())
		{
			// Math.max turns a -1 selection into index 0; for example index 1 reads
			// PanelLogs.durationDays[1] as the day count.
			int days = PanelLogs.durationDays[Math.max(0, jComboBoxDuration.getSelectedIndex())];
			// Closes the interval fragment with an upper bound of NOW() and a closing parenthesis,
			// giving a complete clause that generate appends to the select query.
			return DatabaseQueryBuilder.queryForPanelSystemLogsjButtonGenerateIntervalDays(days) + " AttackTime <= NOW() ) ";
		}
		Timestamp from = PanelLogs.parseDate(jTextFieldFromDate.getText());
		Timestamp to = PanelLogs.parseDate(jTextFieldToDate.getText());
		// If either date cannot be parsed the whole filter is rejected rather than left open on
		// one side.
		if(from == null || to == null) return null;
		return DatabaseQueryBuilder.queryForPanelSystemLogsjButtonGenerateCFromTo(DatabaseAccess.formatTimeStamp(from), DatabaseAccess.formatTimeStamp(to));
	}

	/** Fills logstemp with the system logs of the period and shows them. */
	public boolean generate()
	{
		String where = getTimeWhere();
		// An unreadable date range shows a dialog and returns before any database work, so
		// logstemp and the shown rows stay as they were.
		if(where == null)
		{
			new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Inline_IPS_Manager_") + RuntimeVars.getNativeLangString("jButtonGenerate_Text"),
				RuntimeVars.getNativeLangString("Invalid_Input"), true).setVisible(true);
			return false;
		}
		Vector aggCols = new Vector();
		// Only with Aggregation checked does aggCols get a column, chosen by the selected criteria
		// row; for example row 1 adds LogDesc.
		int cri = Math.max(0, jTableAggCri.getSelectedRow());
		if(jCheckBoxAgg.isSelected() && !aggColumns[cri].equals("")) aggCols.add(aggColumns[cri]);
		// The select gets the sequence name, the aggregation columns and 100 from the builder,
		// then the time clause and newest-first order.
		String selectQuery = DatabaseQueryBuilder.queryForAggregationSystemLogs(PanelLogs.SEQUENCE, aggCols, 100) + where + " ORDER BY AttackTime DESC";
		DatabaseAccess dbAccess = new DatabaseAccess();
		// A failed connection returns false with step, totalLogs and the view untouched.
		if(!dbAccess.connect()) return false;
		try
		{
			Statement st = dbAccess._con.createStatement();
			// IF EXISTS lets the drops succeed on a first run when neither object exists yet.
			String[] drops = {"DROP TABLE IF EXISTS logstemp", "DROP SEQUENCE IF EXISTS " + PanelLogs.SEQUENCE};
			for(int i = 0; i < drops.length; i++) st.execute(drops[i]);
			// The sequence is created before the table because the select query passed to the
			// create statement was built with PanelLogs.SEQUENCE.
			st.execute("CREATE TEMPORARY SEQUENCE " + PanelLogs.SEQUENCE);
			st.executeUpdate(DatabaseQueryBuilder.queryForPanelSystemLogsCreateTemporaryTable(selectQuery));
			ResultSet r = st.executeQuery("select count(*) from logstemp");
			// An empty count result gives 0.
			totalLogs = r.next() ? r.getInt(1) : 0;
			r.close();
			st.close();
		}
		catch(SQLException ex)
		{
			GlobalOptions.GlobalLog.severe("System log generation failed: " + ex.getMessage());
			ex.printStackTrace();
			// An SQL error returns before the page index, the view and the status label are
			// updated.
			return false;
		}
		step = 0;
		// The result area is emptied first so exactly one of the two views is added back below.
		jPanelResult.removeAll();
		if(jCheckBoxAgg.isSelected())
		{
			panelSystemLogAggregation = new PanelSystemLogAggregation(selectQuery, aggCols, "" + modelAggCri.getValueAt(cri, 0));
			// Reusing the jTable1 mouse adapter makes right-clicks and double-clicks here set
			// activeTable to the aggregation table, which logPopup reads at column 1.
			panelSystemLogAggregation.aggregationTable.addMouseListener(new PanelSystemLogs_jTable1_mouseAdapter(this));
			jPanelResult.add(panelSystemLogAggregation, BorderLayout.CENTER);
			// Back and Next are turned off because this view does not use step.
			jButtonBack.setEnabled(false);
			jButtonNext.setEnabled(false);
		}
		else
		{
			panelSystemLogAggregation = null;
			jPanelResult.add(jScrollPane1, BorderLayout.CENTER);
			// Fills page 0 and sets Back and Next from step and totalLogs.
			loadPage();
		}
		jLabelStatus.setText(RuntimeVars.getNativeLangString("PanelLogs_Count") + ": " + totalLogs + "  ");
		jPanelResult.revalidate();
		jPanelResult.repaint();
		return true;
	}

	/**
	 * Reloads model with the rows of page step of logstemp, whose query comes from
	 * queryForPanelLogsSelectLogsTempWithStep.
	 */
	void loadPage()
	{
		// Clearing first means a failed connection leaves an empty table while the buttons are
		// still updated below.
		model.setRowCount(0);
		DatabaseAccess dbAccess = new DatabaseAccess();
		if(dbAccess.connect())
		{
			try
			{
				ResultSet r = dbAccess.executeQuery(DatabaseQueryBuilder.queryForPanelLogsSelectLogsTempWithStep(step));
				while(r.next())
				{
					Vector row = new Vector();
					row.add(r.getString("LogID"));
					// Uses the date format from the intoto.dateFormat property, or MM/dd/yyyy
					// hh:mm:ss a when it is not set.
					row.add(GlobalOptions.easyDateFormat(GlobalOptions.GlobalProp.getProperty("intoto.dateFormat","MM/dd/yyyy hh:mm:ss a"), r.getTimestamp("AttackTime")));
					row.add(RuntimeVars.getSensorFromID(r.getInt("SensorID")));
					row.add(r.getString("LogDesc"));
					model.addRow(row);
				}
				r.close();
			}
			catch(SQLException ex)
			{
				// An SQL error keeps the rows added before it.
				ex.printStackTrace();
			}
		}
		jButtonBack.setEnabled(step > 0);
		// Next stays on only while rows lie past this page; with a page size of 100 and totalLogs
		// 250, step 2 gives 300, not below 250, so Next turns off.
		jButtonNext.setEnabled((step + 1) * PanelLogs.PAGE_SIZE < totalLogs);
	}

	void jButtonGenerate_actionPerformed(ActionEvent e)
	{
		// Busy cursor is set for the whole of generate, including the database rebuild.
		RuntimeVars.setBusyCursor();
		generate();
		RuntimeVars.setDefaultCursor();
	}

	void jButtonBack_actionPerformed(ActionEvent e)
	{
		// Guards repeat what the button states say, so step never goes below 0 or past the last
		// page even if an event arrives late.
		if(step == 0) return;
		step--;
		loadPage();
	}

	void jButtonNext_actionPerformed(ActionEvent e)
	{
		if((step + 1) * PanelLogs.PAGE_SIZE >= totalLogs) return;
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

	/**
	 * true enables both date fields and their buttons and disables the duration box; false does
	 * the opposite.
	 */
	private void setDateFieldsEnabled(boolean date)
	{
		jComboBoxDuration.setEnabled(!date);
		jTextFieldFromDate.setEnabled(date);
		jButtonFromDate.setEnabled(date);
		jTextFieldToDate.setEnabled(date);
		jButtonToDate.setEnabled(date);
	}

	/**
	 * Returns true only when the dialog reports its button action as YES.
	 */
	private boolean confirm()
	{
		DialogMsgBox confirmation = new DialogMsgBox(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Inline_IPS_Manager_") + RuntimeVars.getNativeLangString("jButtonDelete_Text1"),
			RuntimeVars.getNativeLangString("Do_you_want_to_deleteReport1"), 771);
		confirmation.setVisible(true);
		return confirmation.getButtonAction().equals("YES");
	}

	/**
	 * Deletes each selected row by the LogID in its first column, then regenerates so logstemp and
	 * the count reflect the deletions.
	 */
	void jButtonDelete_actionPerformed(ActionEvent e)
	{
		int[] rows = jTable1.getSelectedRows();
		// With nothing selected no confirmation is shown.
		if(rows.length == 0 || !confirm()) return;
		SystemLogs sLog = new SystemLogs();
		try
		{
			// An SQLException stops the loop, leaving later rows undeleted, and generate still
			// runs afterward.
			for(int i = 0; i < rows.length; i++) sLog.deleteByKey(Integer.parseInt("" + jTable1.getValueAt(rows[i], 0)));
		}
		catch(SQLException ex)
		{
			ex.printStackTrace();
		}
		generate();
	}

	/** Deletes every system log and has the log listener reset its system log counter. */
	void jButtonDeleteAll_actionPerformed(ActionEvent e)
	{
		if(!confirm()) return;
		DatabaseAccess dbAccess = new DatabaseAccess();
		if(dbAccess.connect())
		{
			try
			{
				// Integer.MAX_VALUE is passed as the limit so the delete is not capped at a row
				// count.
				dbAccess.doUpdateQuery(DatabaseQueryBuilder.queryForSystemLogsDeleteByLogIDlimit(Integer.MAX_VALUE));
			}
			catch(SQLException ex)
			{
				ex.printStackTrace();
			}
		}
		// The log listener is notified whether or not the connection or the delete succeeded.
		CmdManager.sendLoadSystemLogsCounterToLogListener();
		generate();
	}

	/**
	 * Always mails from jTable1, whereas the popup menu item uses activeTable.
	 */
	void jButtonEMail_actionPerformed(ActionEvent e)
	{
		PanelLogs.emailRows(jTable1, RuntimeVars.getNativeLangString("Log_Details"));
	}

	void jMenuItemEMail_actionPerformed(ActionEvent e)
	{
		PanelLogs.emailRows(activeTable == null ? jTable1 : activeTable, RuntimeVars.getNativeLangString("Log_Details"));
	}

	void jButtonSaveAs_actionPerformed(ActionEvent e)
	{
		// Exports from logstemp, so it covers every row of the last generate, not only the page
		// shown.
		PanelLogs.saveAs(this, null, "select LogID, SensorID, AttackTime, LogDesc from logstemp");
	}

	void jButtonClose_actionPerformed(ActionEvent e)
	{
		RuntimeVars.frameMain.removePane(this);
	}

	/**
	 * Each severity box only triggers validateGenerate.
	 */
	void jCheckBoxCritical_actionPerformed(ActionEvent e) { validateGenerate(); }
	void jCheckBoxSevere_actionPerformed(ActionEvent e) { validateGenerate(); }
	void jCheckBoxWarning_actionPerformed(ActionEvent e) { validateGenerate(); }
	void jCheckBoxInfo_actionPerformed(ActionEvent e) { validateGenerate(); }

	/**
	 * Shows a warning when all four severity boxes are cleared; it neither rechecks a box nor
	 * stops Generate.
	 */
	private void validateGenerate()
	{
		if(!jCheckBoxCritical.isSelected() && !jCheckBoxSevere.isSelected() && !jCheckBoxWarning.isSelected() && !jCheckBoxInfo.isSelected())
		{
			new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Severity_Not_Selected_Title"),
				RuntimeVars.getNativeLangString("Severity_Not_Selected_Msg"), true).setVisible(true);
		}
	}

	void jSplitPaneTreeTable_propertyChange(PropertyChangeEvent e)
	{
		// Only divider moves trigger a relayout; other split pane properties are ignored.
		if(JSplitPane.DIVIDER_LOCATION_PROPERTY.equals(e.getPropertyName())) jPanelResult.revalidate();
	}

	/**
	 * Choosing a criteria row regenerates at once, but only while aggregation is on.
	 */
	void jTableAggCri_mousePressed(MouseEvent e)
	{
		if(jCheckBoxAgg.isSelected()) jButtonGenerate_actionPerformed(null);
	}

	void jTableAggCri_keyPressed(KeyEvent e)
	{
		if(jCheckBoxAgg.isSelected() && (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_SPACE)) jButtonGenerate_actionPerformed(null);
	}

	/** Right button opens the row menu; a double-click opens the log in DialogSystemLogPopup. */
	void jTable1_mouseClicked(MouseEvent e)
	{
		activeTable = (JTable)e.getSource();
		int nModifier = e.getModifiers();
		// Middle or right button shows the row menu at the click point; otherwise only a
		// double-click opens the detail dialog.
		if((nModifier & InputEvent.BUTTON2_MASK)!=0 || (nModifier & InputEvent.BUTTON3_MASK)!=0)
			jPopupMenuTable.show(activeTable, e.getX(), e.getY());
		else if(e.getClickCount() == 2)
			logPopup();
	}

	void jTable1_keyPressed(KeyEvent e)
	{
		activeTable = (JTable)e.getSource();
		// Space opens the details of the selected row in the table that has focus.
		if(e.getKeyCode() == KeyEvent.VK_SPACE) logPopup();
	}

	/**
	 * Reads the LogID from column 0 of jTable1 or column 1 of any other table, skips empty, 0 and
	 * -1 values, and opens DialogSystemLogPopup with it.
	 */
	private void logPopup()
	{
		int row = activeTable.getSelectedRow();
		// No selected row means nothing to show.
		if(row == -1) return;
		String logId = "" + activeTable.getValueAt(row, activeTable == jTable1 ? 0 : 1);
		if(logId.equals("") || logId.equals("0") || logId.equals("-1")) return;
		DialogSystemLogPopup dlp = new DialogSystemLogPopup(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Log_Details"), false);
		dlp.loadData(logId);
		dlp.setVisible(true);
	}
}
