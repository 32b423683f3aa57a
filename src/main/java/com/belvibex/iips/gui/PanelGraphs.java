/*
 * A top strip chooses a log table, a period, X and Y criteria and a graph type, and a scroll pane
 * below it shows the graph. The generate button runs loadData, which calls loadGraphData to query
 * the database and fill the shared fields labelsX, labelsY and results, then passes them to
 * GraphUtils to draw stacked bars, 3D columns or a pie. Changing the log type only toggles whether
 * the X and Y combos are enabled and never redraws. loadGraphData also stores the chosen table in
 * RuntimeVars.LogTypeInGraph before it queries.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.DatabaseQueryBuilder;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.gui.components.DropDownBox;
import com.belvibex.iips.gui.graphs.Constants;
import com.belvibex.iips.gui.graphs.GraphUtils;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

/**
 * Graphs of the log counts of one log type over a period: stacked bars or 3D columns of one
 * criterion against another, or a pie of one criterion.
 */
public class PanelGraphs extends JPanel
{
	/** Index order matches logTables. */
	String[] logtypes = {RuntimeVars.getNativeLangString("jButtonAttackLogs_Text"),RuntimeVars.getNativeLangString("jButtonApplicationLogs_Text"),RuntimeVars.getNativeLangString("jButtonTrafficLogs_Text"),RuntimeVars.getNativeLangString("jButtonProtocolAnomalyLogs")};
	/**
	 * loadGraphData treats index 1 as the application query and index 2 as the traffic anomaly
	 * query, so reordering this array changes which query builder runs.
	 */
	static final String[] logTables = {RuntimeVars.AttackLogs, RuntimeVars.AppDetectionLogs, RuntimeVars.TrafficAnomalyLogs, RuntimeVars.ProtocolAnomalyLogs};
	/** Criteria columns, in the order of the Constants ids 1 priority, 2 category, 3 family. */
	static final String[] criteriaColumns = {"Priority", "Category", "Family"};
	/**
	 * A combo's index is used both into criteriaColumns and, plus one, as the graph type id, so
	 * this order must match criteriaColumns.
	 */
	String[] criteria = {Constants.PRIORITY_LEVEL_STRING, Constants.CATEGORY_STRING, Constants.FAMILY_STRING};
	/**
	 * The selected index is looked up in PanelLogs.durationDays to get the day count, so this
	 * array must not have more entries than that one.
	 */
	String[] durations = {RuntimeVars.getNativeLangString("PanelTopAnalysis_24Hours"),RuntimeVars.getNativeLangString("PanelTopAnalysis_1Week"),RuntimeVars.getNativeLangString("PanelTopAnalysis_1Month")};

	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanelTop = new JPanel();
	XYLayout xYLayout1 = new XYLayout();
	JLabel jLabelLogType = new JLabel();
	DropDownBox jComboBoxLogTypes = new DropDownBox(logtypes);
	JLabel jLabelX = new JLabel();
	DropDownBox jComboBoxX = new DropDownBox(criteria);
	JLabel jLabelY = new JLabel();
	DropDownBox jComboBoxY = new DropDownBox(criteria);
	JLabel jLabelDuration = new JLabel();
	DropDownBox jComboBoxDuration = new DropDownBox(durations);
	ButtonGroup buttonGroupType = new ButtonGroup();
	JRadioButton jRadioButtonTypeStackedBar = new JRadioButton();
	JRadioButton jRadioButtonTypePie = new JRadioButton();
	JRadioButton jRadioButtonType3DColumns = new JRadioButton();
	CommandButton jButtonGenerate = new CommandButton();
	JScrollPane jScrollPaneGraph = new JScrollPane();
	JPanel jPanelGraph = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();

	/** Results of the last loadGraphData: labelsY by labelsX counts, as the graphs take them; a pie has one row. */
	Vector labelsX = new Vector();
	Vector labelsY = new Vector();
	/**
	 * Starts as 0 by 0 and is replaced only after a query that reads its rows without an
	 * SQLException.
	 */
	double[][] results = new double[0][0];

	public PanelGraphs()
	{
		// An exception from jbInit is printed and swallowed, so construction still completes, but
		// the panel can be left partly built.
		try
		{
			jbInit();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	void jbInit() throws Exception
	{
		this.setLayout(borderLayout1);
		jPanelTop.setLayout(xYLayout1);
		jPanelTop.setPreferredSize(new Dimension(10, 120));
		jLabelLogType.setText(RuntimeVars.getNativeLangString("Filter_by_Log_Category"));
		jLabelX.setText("X:");
		jLabelY.setText("Y:");
		// Y starts on index 2, the Family criterion.
		jComboBoxY.setSelectedIndex(2);
		jLabelDuration.setText(RuntimeVars.getNativeLangString("jRadioButtonDuration_Text1"));
		initType(jRadioButtonTypeStackedBar, "jRadioButtonTypeStackedBar");
		initType(jRadioButtonTypePie, "jRadioButtonTypePie");
		initType(jRadioButtonType3DColumns, "jRadioButtonType3DColumns");
		// Stacked bars is the default, and loadData also draws stacked bars whenever neither pie
		// nor 3D columns is selected.
		jRadioButtonTypeStackedBar.setSelected(true);
		jButtonGenerate.setText(RuntimeVars.getNativeLangString("jButtonGenerate_Text"));
		jButtonGenerate.setIcon(new ImageIcon(PanelGraphs.class.getResource(RuntimeVars.getNativeLangString("jButtonGenerate_Icon"))));
		jButtonGenerate.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				loadData();
			}
		});
		// A log type change only updates which criteria combos are enabled; the graph is redrawn
		// only by the generate button.
		jComboBoxLogTypes.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				setCriteriaEnabled();
			}
		});
		jPanelTop.add(jLabelLogType, new XYConstraints(10, 10, 150, 23));
		jPanelTop.add(jComboBoxLogTypes, new XYConstraints(160, 10, 180, 23));
		jPanelTop.add(jLabelDuration, new XYConstraints(360, 10, 80, 23));
		jPanelTop.add(jComboBoxDuration, new XYConstraints(440, 10, 120, 23));
		jPanelTop.add(jLabelX, new XYConstraints(10, 45, 20, 23));
		jPanelTop.add(jComboBoxX, new XYConstraints(30, 45, 130, 23));
		jPanelTop.add(jLabelY, new XYConstraints(170, 45, 20, 23));
		jPanelTop.add(jComboBoxY, new XYConstraints(190, 45, 130, 23));
		jPanelTop.add(jRadioButtonTypeStackedBar, new XYConstraints(580, 0, 90, 110));
		jPanelTop.add(jRadioButtonTypePie, new XYConstraints(670, 0, 90, 110));
		jPanelTop.add(jRadioButtonType3DColumns, new XYConstraints(760, 0, 90, 110));
		jPanelTop.add(jButtonGenerate, new XYConstraints(360, 45, 120, 25));
		jPanelGraph.setLayout(borderLayout2);
		jScrollPaneGraph.getViewport().add(jPanelGraph, null);
		this.add(jPanelTop, BorderLayout.NORTH);
		this.add(jScrollPaneGraph, BorderLayout.CENTER);
	}

	private void initType(JRadioButton button, String key)
	{
		// Four localized strings come from the key plus a suffix; the two icon strings are
		// resource paths resolved against the PanelGraphs class.
		button.setText(RuntimeVars.getNativeLangString(key + "_Text"));
		button.setToolTipText(RuntimeVars.getNativeLangString(key + "_ToolTipText"));
		button.setIcon(new ImageIcon(PanelGraphs.class.getResource(RuntimeVars.getNativeLangString(key + "_Icon"))));
		button.setSelectedIcon(new ImageIcon(PanelGraphs.class.getResource(RuntimeVars.getNativeLangString(key + "_SelectedIcon"))));
		button.setVerticalTextPosition(SwingConstants.BOTTOM);
		button.setHorizontalTextPosition(SwingConstants.CENTER);
		// Putting the buttons in one group lets only one graph type be selected at a time.
		buttonGroupType.add(button);
	}

	/** Traffic anomaly and application graphs are always protocol against priority. */
	void setCriteriaEnabled()
	{
		// Only indexes 0 and 3, the AttackLogs and ProtocolAnomalyLogs tables, enable X and Y.
		// Disabled combos keep their last selection, which loadGraphData still reads.
		int index = jComboBoxLogTypes.getSelectedIndex();
		jComboBoxX.setEnabled(index == 0 || index == 3);
		jComboBoxY.setEnabled(index == 0 || index == 3);
	}

	/** Sets RuntimeVars.LogTypeInGraph from the log type combo, then draws the graph. */
	public void loadData()
	{
		RuntimeVars.setBusyCursor();
		// Clearing first means a failed load leaves an empty graph area rather than the previous
		// graph.
		jPanelGraph.removeAll();
		if(loadGraphData())
		{
			String[] x = (String[])labelsX.toArray(new String[labelsX.size()]);
			String title = "" + jComboBoxLogTypes.getSelectedItem();
			if(jRadioButtonTypePie.isSelected())
			{
				Vector counts = new Vector();
				// In a pie, labelsY holds only the empty string, so row 0 holds every count; the
				// counts reach drawPieChart as strings.
				for(int i = 0; i < labelsX.size(); i++) counts.add("" + results[0][i]);
				jPanelGraph.add(GraphUtils.drawPieChart(labelsX, counts, title), BorderLayout.CENTER);
			}
			else
			{
				String[] y = (String[])labelsY.toArray(new String[labelsY.size()]);
				// Selected index plus one gives the Constants id of the X criterion, e.g. index 0
				// gives 1, priority; when X is disabled, NULL_ID is passed instead.
				int typeX = jComboBoxX.isEnabled() ? jComboBoxX.getSelectedIndex() + 1 : Constants.NULL_ID;
				// Both drawers take the Y labels before the X labels, which matches results: its
				// rows follow labelsY and its columns follow labelsX.
				if(jRadioButtonType3DColumns.isSelected())
					jPanelGraph.add(GraphUtils.draw3DColumns(y, x, typeX, Constants.COUNT_ID, results, title), BorderLayout.CENTER);
				else
					jPanelGraph.add(GraphUtils.drawStackedBars(y, x, typeX, Constants.COUNT_ID, results, title), BorderLayout.CENTER);
			}
		}
		// The children changed after the panel was shown, so it must be laid out again and
		// repainted to display them.
		jPanelGraph.revalidate();
		jPanelGraph.repaint();
		RuntimeVars.setDefaultCursor();
	}

	/**
	 * Reads the counts for the current choices into labelsX, labelsY and results. The query's first
	 * column gives labelsX, the second (not for a pie) labelsY, and cnt the count.
	 */
	boolean loadGraphData()
	{
		int index = jComboBoxLogTypes.getSelectedIndex();
		// This is set before the query is built, so it changes even when the load then fails.
		RuntimeVars.LogTypeInGraph = logTables[index];
		boolean ta = index == 2;
		// An index of -1, meaning nothing is selected, is clamped to the first duration.
		int days = PanelLogs.durationDays[Math.max(0, jComboBoxDuration.getSelectedIndex())];
		String where = ta ? DatabaseQueryBuilder.queryForPanelGraphsjButtonGenerateAttackTimeFixedDays_TA(days) : DatabaseQueryBuilder.queryForPanelGraphsjButtonGenerateAttackTimeFixedDays(days);
		// Both columns are read whether or not the combos are enabled; the traffic anomaly pie
		// query is the only one that is given neither.
		String strX = criteriaColumns[jComboBoxX.getSelectedIndex()];
		String strY = criteriaColumns[jComboBoxY.getSelectedIndex()];
		boolean pie = jRadioButtonTypePie.isSelected();
		String query;
		if(pie)
			query = ta ? DatabaseQueryBuilder.queryForPanelGraphs_TA_jButtonGenerateStrWherePie(where) : DatabaseQueryBuilder.queryForPanelGraphsjButtonGenerateStrWherePie(strX, where);
		else if(ta)
			query = DatabaseQueryBuilder.queryForPanelGraphs_TA_jButtonGenerateStrWhere(strX, strY, where);
		else if(index == 1)
			query = DatabaseQueryBuilder.queryForPanelGraphs_AppDT_jButtonGenerateStrWhere(strX, strY, where);
		else
			query = DatabaseQueryBuilder.queryForPanelGraphsjButtonGenerateStrWhere(strX, strY, where);
		GlobalOptions.GlobalLog.info("Graph query: " + query);

		labelsX = new Vector();
		labelsY = new Vector();
		Vector rows = new Vector();
		DatabaseAccess dbAccess = new DatabaseAccess();
		// A failed connection returns false, and loadData then draws nothing.
		if(!dbAccess.connect()) return false;
		try
		{
			ResultSet r = dbAccess.executeQuery(query);
			while(r.next())
			{
				// Labels are taken by column position, with column 1 as X and column 2 as Y; the
				// column name only decides whether label maps ids to names.
				String x = label(r.getMetaData().getColumnName(1), r.getString(1), ta);
				String y = pie ? "" : label(r.getMetaData().getColumnName(2), r.getString(2), ta);
				// The contains check keeps each label once, in order of first appearance, and raw
				// values that label maps to the same text share one entry.
				if(!labelsX.contains(x)) labelsX.add(x);
				if(!labelsY.contains(y)) labelsY.add(y);
				// Rows are buffered because the matrix size is known only after every label has
				// been seen.
				rows.add(new Object[] {x, y, new Double(r.getDouble("cnt"))});
			}
			r.close();
		}
		catch(SQLException ex)
		{
			ex.printStackTrace();
			return false;
		}
		// Cells that no row fills stay 0.
		results = new double[labelsY.size()][labelsX.size()];
		for(int i = 0; i < rows.size(); i++)
		{
			Object[] row = (Object[])rows.get(i);
			// Duplicate label pairs add up. Example: rows (High, F1, 3), (Low, F1, 2) and (High,
			// F2, 1) give labelsX [High, Low], labelsY [F1, F2] and results [[3, 2], [1, 0]].
			results[labelsY.indexOf(row[1])][labelsX.indexOf(row[0])] += ((Double)row[2]).doubleValue();
		}
		return true;
	}

	/** Family ids and traffic anomaly priorities are shown by name. */
	static String label(String column, String value, boolean ta)
	{
		// A null database value becomes the empty label.
		if(value == null) return "";
		try
		{
			// Column names match case-insensitively. A value that does not parse as an int is kept
			// as trimmed text because the NumberFormatException is ignored, e.g. " 7 " under
			// Family becomes getFamilyFromID(7), while "x7" stays "x7".
			if(column.equalsIgnoreCase("Family")) return RuntimeVars.getFamilyFromID(Integer.parseInt(value.trim()));
			// Priority ids are mapped to names only for traffic anomaly logs; other logs show the
			// priority as stored.
			if(ta && column.equalsIgnoreCase("Priority")) return RuntimeVars.getTAPrioritiesFromID(Integer.parseInt(value.trim()));
		}
		catch(NumberFormatException ex)
		{
		}
		return value.trim();
	}
}
