/*
 * Builds a panel that charts the ten most frequent values of a chosen column, with each bar split
 * by priority, over the last day, week or month. jbInit lays out three areas: a filter row of five
 * priority check boxes with the report-type and duration combos nested inside it, a scroll pane in
 * the centre for the graph, and a bottom bar with a note and a hidden close button. Reload,
 * through loadData, calls topTen. topTen builds a condition from the combo indexes and check
 * boxes, runs one query for the top values and then one count query per value, and replaces the
 * scroll pane's content with a bar graph. Clicking a check box only warns when every priority is
 * cleared; the graph changes on the next reload.
 */
package com.belvibex.iips.gui;

import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.DatabaseQueryBuilder;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.gui.graphs.GraphUtils;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

public class PanelTopAnalysis extends JPanel {

	/**
	 * Order matters because topTen branches on the selected index: 0 and 1 pick IP columns, 2 the
	 * destination port, 3 the rule and 4 the family.
	 */
	String [] reportType = {RuntimeVars.getNativeLangString("PanelTopAnalysis_Attacker"),
													RuntimeVars.getNativeLangString("PanelTopAnalysis_Victims"),
													RuntimeVars.getNativeLangString("PanelTopAnalysis_Port"),
													RuntimeVars.getNativeLangString("PanelTopAnalysis_Rule"),
													RuntimeVars.getNativeLangString("PanelTopAnalysis_Family")};

	/**
	 * topTen turns index 0, 1 and 2 into 1, 7 and 30 days; any other index also falls to 30.
	 */
	String [] duration = {RuntimeVars.getNativeLangString("PanelTopAnalysis_24Hours"),
												RuntimeVars.getNativeLangString("PanelTopAnalysis_1Week"),
												RuntimeVars.getNativeLangString("PanelTopAnalysis_1Month")};

	BorderLayout borderLayout1 = new BorderLayout();
  JScrollPane jScrollPaneMain = new JScrollPane();
  JPanel jPanelBottom = new JPanel();
  CommandButton jButtonOk = new CommandButton();
  JPanel jPanelContent = new JPanel();
  GridLayout gridLayout1 = new GridLayout();
  JPanel jPanelTop = new JPanel();
  CommandButton jButtonRefresh = new CommandButton();
  JLabel jLabelReportType = new JLabel();
  JComboBox <String> jComboBoxReportType = new JComboBox<>(reportType);
  JLabel jLabelDuration = new JLabel();
  JComboBox <String> jComboBoxDuration = new JComboBox<>(duration);
  CommandButton jButtonGenerate = new CommandButton();
  FlowLayout flowLayout1 = new FlowLayout();
  JCheckBox jCheckBoxCritical = new JCheckBox();
  JLabel jLabelSeverity = new JLabel();
  FlowLayout flowLayout3 = new FlowLayout();
  JCheckBox jCheckBoxWarning = new JCheckBox();
  JPanel jPanelFilterByPriority = new JPanel();
  JCheckBox jCheckBoxInfo = new JCheckBox();
  JCheckBox jCheckBoxSevere = new JCheckBox();
  JLabel jLabelNote = new JLabel();
  JCheckBox jCheckBoxMinor = new JCheckBox();

  /**
   * Errors from jbInit are only printed, so the panel can end up partly built instead of failing
   * construction.
   */
  public PanelTopAnalysis() {
    try {
    	jbInit();
    } catch(Exception ex) {
    	ex.printStackTrace();
    }
  }

  /**
   * Creates and wires every widget; Critical and Severe start selected and the other three boxes
   * start cleared, which sets the filter for the first load.
   */
  void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		jButtonOk.setToolTipText(RuntimeVars.getNativeLangString("PanelTopAnalysis_jButtonOk_ToolTipText"));
		jButtonOk.setIcon(new ImageIcon(PanelTopAnalysis.class.getResource(RuntimeVars.getNativeLangString("PanelTopAnalysis_jButtonOk_Icon"))));
		jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("PanelTopAnalysis_jButtonOk_Mnemonic").charAt(0));
		jButtonOk.setText(RuntimeVars.getNativeLangString("PanelTopAnalysis_jButtonOk_Text"));
		jButtonOk.addActionListener(new PanelTopAnalysis_jButtonOk_actionAdapter(this));
		jPanelContent.setLayout(gridLayout1);
		jButtonRefresh.setMinimumSize(new Dimension(115, 23));
		jButtonRefresh.setToolTipText(RuntimeVars.getNativeLangString("PanelTopAnalysis_jButtonRefresh_ToolTipText"));
		jButtonRefresh.setIcon(new ImageIcon(PanelTopAnalysis.class.getResource(RuntimeVars.getNativeLangString("PanelTopAnalysis_jButtonRefresh_Icon"))));
		jButtonRefresh.setMnemonic(RuntimeVars.getNativeLangString("PanelTopAnalysis_jButtonRefresh_Mnemonic").charAt(0));
		jButtonRefresh.setText(RuntimeVars.getNativeLangString("Reload"));
		jButtonRefresh.addActionListener(new PanelTopAnalysis_jButtonRefresh_actionAdapter(this));
		jLabelReportType.setText(RuntimeVars.getNativeLangString("PanelTopAnalysis_jLabelReportType_Text")+":");
		jLabelReportType.setDisplayedMnemonic(RuntimeVars.getNativeLangString("PanelTopAnalysis_jLabelReportType_Text").charAt(0));
		jLabelReportType.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelTopAnalysis_jLabelReportType_ToolTipText"));
		jComboBoxReportType.setMinimumSize(new Dimension(200, 23));
		jComboBoxReportType.setPreferredSize(new Dimension(200, 23));
		jLabelReportType.setLabelFor(jComboBoxReportType);
		jLabelDuration.setText(RuntimeVars.getNativeLangString("PanelTopAnalysis_jLabelDuration_Text")+":");
		jLabelDuration.setToolTipText(RuntimeVars.getNativeLangString("PanelTopAnalysis_jLabelDuration_ToolTipText"));
		jComboBoxDuration.setToolTipText(RuntimeVars.getNativeLangString("PanelTopAnalysis_jLabelDuration_ToolTipText"));
		jLabelDuration.setDisplayedMnemonic(RuntimeVars.getNativeLangString("PanelTopAnalysis_jLabelDuration_Mnemonic").charAt(0));
		jLabelDuration.setLabelFor(jComboBoxDuration);
		jComboBoxDuration.setMinimumSize(new Dimension(110, 23));
		jComboBoxDuration.setPreferredSize(new Dimension(110, 23));
		jButtonGenerate.setText(RuntimeVars.getNativeLangString("PanelTopAnalysis_jButtonGenerate_Text"));
		jButtonGenerate.addActionListener(new PanelTopAnalysis_jButtonGenerate_actionAdapter(this));
		jButtonGenerate.setIcon(new ImageIcon(PanelLogs.class.getResource(RuntimeVars.getNativeLangString("PanelTopAnalysis_jButtonGenerate_Icon"))));
		jButtonGenerate.setMnemonic(RuntimeVars.getNativeLangString("PanelTopAnalysis_jButtonGenerate_Mnemonic").charAt(0));
		jButtonGenerate.setToolTipText(RuntimeVars.getNativeLangString("PanelTopAnalysis_jButtonGenerate_Text"));
		jButtonGenerate.setHorizontalAlignment(SwingConstants.CENTER);
		jPanelBottom.setLayout(flowLayout1);
		flowLayout1.setAlignment(FlowLayout.RIGHT);
		jCheckBoxCritical.setText(RuntimeVars.getNativeLangString("Critical"));
		jCheckBoxCritical.addActionListener(new PanelTopAnalysis_jCheckBoxCritical_actionAdapter(this));
		jCheckBoxCritical.setMnemonic('0');
		jCheckBoxCritical.setSelected(true);
		jCheckBoxCritical.setPreferredSize(new Dimension(98, 25));
		jCheckBoxCritical.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jPanelFilterByPriority_ToolTipText")+ RuntimeVars.breakTag + RuntimeVars.getNativeLangString("After_Selection_Click_Reload"));
		jCheckBoxCritical.setMinimumSize(new Dimension(98, 25));
		jCheckBoxCritical.setFont(new java.awt.Font("Dialog", 0, 12));
  	jCheckBoxCritical.setMaximumSize(new Dimension(98, 25));
		jLabelSeverity.setText(RuntimeVars.getNativeLangString("Filter_by_Threat"));
		jLabelSeverity.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_36").charAt(0));
		flowLayout3.setAlignment(FlowLayout.LEFT);
		flowLayout3.setVgap(2);
		jCheckBoxWarning.setFont(new java.awt.Font("Dialog", 0, 12));
  	jCheckBoxWarning.setMaximumSize(new Dimension(98, 25));
		jCheckBoxWarning.setMinimumSize(new Dimension(98, 25));
		jCheckBoxWarning.setPreferredSize(new Dimension(98, 25));
		jCheckBoxWarning.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jPanelFilterByPriority_ToolTipText")+ RuntimeVars.breakTag + RuntimeVars.getNativeLangString("After_Selection_Click_Reload"));
		jCheckBoxWarning.setMnemonic('0');
		jCheckBoxWarning.setSelected(false);
		jCheckBoxWarning.setText(RuntimeVars.getNativeLangString("WarningLogs"));
		jCheckBoxWarning.addActionListener(new PanelTopAnalysis_jCheckBoxWarning_actionAdapter(this));
		jPanelFilterByPriority.setBorder(null);
		jPanelFilterByPriority.setMaximumSize(new Dimension(32767, 32767));
		jPanelFilterByPriority.setMinimumSize(new Dimension(135, 60));
		jPanelFilterByPriority.setPreferredSize(new Dimension(135, 65));
		jPanelFilterByPriority.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jPanelFilterByPriority_ToolTipText")+ RuntimeVars.breakTag + RuntimeVars.getNativeLangString("After_Selection_Click_Reload"));
		jPanelFilterByPriority.setLayout(flowLayout3);
		jCheckBoxInfo.setFont(new java.awt.Font("Dialog", 0, 12));
  	jCheckBoxInfo.setMaximumSize(new Dimension(98, 25));
		jCheckBoxInfo.setMinimumSize(new Dimension(98, 25));
		jCheckBoxInfo.setPreferredSize(new Dimension(98, 25));
		jCheckBoxInfo.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jPanelFilterByPriority_ToolTipText")+ RuntimeVars.breakTag + RuntimeVars.getNativeLangString("After_Selection_Click_Reload"));
		jCheckBoxInfo.setMnemonic('0');
		jCheckBoxInfo.setSelected(false);
		jCheckBoxInfo.setText(RuntimeVars.getNativeLangString("Informational"));
		jCheckBoxInfo.addActionListener(new com.belvibex.iips.gui.PanelTopAnalysis_jCheckBoxInfo_actionAdapter(this));
		jCheckBoxSevere.setFont(new java.awt.Font("Dialog", 0, 12));
  	jCheckBoxSevere.setMaximumSize(new Dimension(98, 25));
		jCheckBoxSevere.setMinimumSize(new Dimension(98, 25));
		jCheckBoxSevere.setPreferredSize(new Dimension(98, 25));
		jCheckBoxSevere.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jPanelFilterByPriority_ToolTipText")+ RuntimeVars.breakTag + RuntimeVars.getNativeLangString("After_Selection_Click_Reload"));
		jCheckBoxSevere.setMnemonic('0');
		jCheckBoxSevere.setSelected(true);
		jCheckBoxSevere.setText(RuntimeVars.getNativeLangString("Severe1"));
		jCheckBoxSevere.addActionListener(new PanelTopAnalysis_jCheckBoxSevere_actionAdapter(this));
		jLabelNote.setText(RuntimeVars.getNativeLangString("Graphs_Note"));
		jCheckBoxMinor.addActionListener(new com.belvibex.iips.gui.PanelTopAnalysis_jCheckBoxMinor_actionAdapter(this));
		jCheckBoxMinor.setFont(new java.awt.Font("Dialog", 0, 12));
  	jCheckBoxMinor.setText(RuntimeVars.getNativeLangString("Minor"));
		jCheckBoxMinor.setSelected(false);
		jCheckBoxMinor.setMnemonic('0');
		jCheckBoxMinor.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jPanelFilterByPriority_ToolTipText"));
		jCheckBoxMinor.setPreferredSize(new Dimension(98, 25));
    jCheckBoxMinor.setMinimumSize(new Dimension(98, 25));
		jCheckBoxMinor.setMaximumSize(new Dimension(98, 25));
		this.add(jScrollPaneMain, BorderLayout.CENTER);
		jScrollPaneMain.getViewport().add(jPanelContent, null);
		jPanelTop.add(jLabelReportType, null);
		jPanelTop.add(jComboBoxReportType, null);
		jPanelTop.add(jLabelDuration, null);
		jPanelTop.add(jComboBoxDuration, null);
		jPanelTop.add(jButtonGenerate, null);
		jPanelTop.add(jButtonRefresh, null);
		// The filter panel in NORTH also holds jPanelTop, so the combos and Reload flow after the
		// check boxes and wrap within the panel's 65-pixel preferred height.
		this.add(jPanelFilterByPriority,  BorderLayout.NORTH);
		jPanelFilterByPriority.add(jLabelSeverity, null);
		jPanelFilterByPriority.add(jCheckBoxCritical, null);
		jPanelFilterByPriority.add(jCheckBoxSevere, null);
		jPanelFilterByPriority.add(jCheckBoxMinor, null);
		jPanelFilterByPriority.add(jCheckBoxWarning, null);
		jPanelFilterByPriority.add(jCheckBoxInfo, null);
		jPanelFilterByPriority.add(jPanelTop, null);
		this.add(jPanelBottom, BorderLayout.SOUTH);
		jPanelBottom.add(jLabelNote, null);
		jPanelBottom.add(jButtonOk, null);

		// Generate and Ok are added but hidden, which leaves Reload as the only visible trigger
		// for topTen.
		jButtonGenerate.setVisible(false);
		jButtonOk.setVisible(false);
  }

  /**
   * Public entry for callers outside the panel; it only runs topTen.
   */
  public void loadData(){
		topTen();
  }

  //Builds the top ten bar graph for the selected report type, duration and priorities
  private void topTen() {

  	// The busy cursor is undone on every exit path: by the early return below and by the final
  	// reset after the connection block.
  	RuntimeVars.setBusyCursor();

		DatabaseAccess dbAccess = new DatabaseAccess();
		// If the connection fails, nothing is queried and the old graph stays, while the cursor is
		// still restored.
		if (dbAccess.connect()){

			try {
				// duration first receives the time condition and then the priority fragment; the
				// combined string is passed as the condition to every query builder below.
				String duration = "";
				String criteriaColumn = "VictimIP";
				String queryTopTenStr = "";

				// Example: selecting the second entry passes 7, giving a seven-day interval with
				// no leading AND.
				if (jComboBoxDuration.getSelectedIndex() == 0) {
					duration+=DatabaseQueryBuilder.queryForPanelLogsjButtonGenerateIntervalDaysWithoutAnd(1);
				} else if (jComboBoxDuration.getSelectedIndex() == 1) {
					duration+=DatabaseQueryBuilder.queryForPanelLogsjButtonGenerateIntervalDaysWithoutAnd(7);
				} else {
					duration+=DatabaseQueryBuilder.queryForPanelLogsjButtonGenerateIntervalDaysWithoutAnd(30);
				}

				// Each selected box appends " Priority='x' OR "; for example, Critical plus Severe
				// gives " Priority='critical' OR  Priority='severe' OR ".
				String priorityQuery = "";
				if(jCheckBoxCritical.isSelected()) {
			    priorityQuery += " Priority='critical' OR ";
			  }

			  if(jCheckBoxSevere.isSelected()){
			    priorityQuery +=	" Priority='severe' OR ";
			  }

			  if(jCheckBoxMinor.isSelected()) {
			  	priorityQuery+=" Priority='minor' OR ";
			  }

			  if(jCheckBoxWarning.isSelected()){
			    priorityQuery += " Priority='warning' OR ";
			  }

			  if(jCheckBoxInfo.isSelected()){
			    priorityQuery += " Priority='info' OR ";
			  }

			  // With no box selected there is no condition to build, so the method returns before
			  // querying, keeping the old graph and skipping updateUI.
			  if(priorityQuery.length() == 0){
			    RuntimeVars.setDefaultCursor();
			    return;
			  }

				// Cutting the last three characters removes the trailing "OR ", so Critical alone
				// becomes " AND ( Priority='critical' ) " appended after the time condition.
				priorityQuery = " AND (" + priorityQuery.substring(0, priorityQuery.length() - 3) + ") ";
				duration+=priorityQuery;

				// The chosen column is reused by the per-value detail query. The port report uses
				// the service builders for both queries, and the boolean is true for the two IP
				// reports and false for rule and family.
				if (jComboBoxReportType.getSelectedIndex() == 0) {
					criteriaColumn = "AttackerIP";
					queryTopTenStr = DatabaseQueryBuilder.queryForPanelTopTenAnalysis(criteriaColumn, duration, true);
				} else if (jComboBoxReportType.getSelectedIndex() == 1) {
					criteriaColumn = "VictimIP";
					queryTopTenStr = DatabaseQueryBuilder.queryForPanelTopTenAnalysis(criteriaColumn, duration, true);
				} else if (jComboBoxReportType.getSelectedIndex() == 2) {
					criteriaColumn = "DestPort";
					queryTopTenStr = DatabaseQueryBuilder.queryForPanelTopTenAnalysisService(duration);
				} else if (jComboBoxReportType.getSelectedIndex() == 3) {
					criteriaColumn = "RuleID";
					queryTopTenStr = DatabaseQueryBuilder.queryForPanelTopTenAnalysis(criteriaColumn, duration, false);
				} else if (jComboBoxReportType.getSelectedIndex() == 4) {
					criteriaColumn = "Family";
					queryTopTenStr = DatabaseQueryBuilder.queryForPanelTopTenAnalysis(criteriaColumn, duration, false);
				}

			  int max = 0;
			  // Holds the CriteriaCol value of each top row in the order the query returns them,
			  // which becomes the left-to-right bar order.
			  Vector < String > crietriaColumn = new Vector < > ();
			  GlobalOptions.GlobalLog.info(queryTopTenStr);
			  ResultSet rsData = dbAccess.executeQuery(queryTopTenStr);
			 	while(rsData.next()) {
				    String ip = rsData.getString("CriteriaCol");
				    crietriaColumn.add(ip);
			  }
			  rsData.close();

			  // Series labels matching the rows of results: row 0 is info and row 4 is critical.
			  String priorities[] = {"Informational","Warning","Minor","Severe","Critical"};
			  String names[] = new String[10];
			  // Rows are priorities and columns are bar slots; unfilled slots stay at zero.
			  double results[][] = new double[5][10];
			  //Empty slots get labels of growing numbers of spaces so they stay distinct
			  String sp = " ";
			  for(int idx = 0; idx < 10; idx++) {
			    names[idx] = sp;
			    results[0][idx] = 0;
			    results[1][idx] = 0;
			    results[2][idx] = 0;
			    results[3][idx] = 0;
			    results[4][idx] = 0;

			    sp += " ";
			  }

			  // countIP is the bar slot for the current value and advances once per value, even
			  // when that value's count query is skipped.
			  int countIP = 0;
			  Enumeration getvectorCriteriaTop10Values = crietriaColumn.elements();
			  while(getvectorCriteriaTop10Values.hasMoreElements()) {
			  	String colValue = (String)getvectorCriteriaTop10Values.nextElement();
			    // Counters start at zero, so any priority missing from the count rows plots as an
			    // empty segment.
			    int critical 		= 0;
			    int severe 	= 0;
			    int minor 	= 0;
			    int warn 	= 0;
			    int info 	= 0;

			    String queryTopTenDetailsStr="";
			    if ( jComboBoxReportType.getSelectedIndex() != 2) {
			    	queryTopTenDetailsStr = DatabaseQueryBuilder.queryForPanelTopTenDetailStr(criteriaColumn, colValue, duration);
			    }
			    else {
			    	queryTopTenDetailsStr = DatabaseQueryBuilder.queryForPanelTopTenServiceDetailStr(colValue, duration);
			    }

			    GlobalOptions.GlobalLog.info(queryTopTenDetailsStr);

	        	// The connection is checked again for each value; if it fails, this slot keeps
	        	// zero counts and its blank label.
	        	if (dbAccess.connect()){
				 	ResultSet rsCounters =  dbAccess.executeQuery(queryTopTenDetailsStr);

				 	while(rsCounters.next()) {
			    	// Priority text is matched case-insensitively; a repeated priority row
			    	// overwrites the earlier count, and an unrecognised priority is only logged.
			    	if(rsCounters.getString("Priority").equalsIgnoreCase("critical")) {
							critical = rsCounters.getInt("cnt");
			      } else if(rsCounters.getString("Priority").equalsIgnoreCase("severe")) {
							severe = rsCounters.getInt("cnt");
			      } else if(rsCounters.getString("Priority").equalsIgnoreCase("Minor")) {
							minor = rsCounters.getInt("cnt");
			      } else if(rsCounters.getString("Priority").equalsIgnoreCase("warning")) {
			        warn = rsCounters.getInt("cnt");
			      } else if(rsCounters.getString("Priority").equalsIgnoreCase("info")) {
			    	 	info = rsCounters.getInt("cnt");
			      } else {
			      	GlobalOptions.GlobalLog.severe("Unknown priority: '"+rsCounters.getString("priority")+ "'");
			      }
			    }
	        	rsCounters.close();

			    results[0][countIP] = info;
			    results[1][countIP] = warn;
			    results[2][countIP] = minor;
			    results[3][countIP] = severe;
			    results[4][countIP] = critical;
			    if (jComboBoxReportType.getSelectedIndex() != 4) {
			    	// The label is the value plus its total; for example, counts 0,1,0,2,3 for
			    	// value 80 give "80(6)".
			    	names[countIP] = colValue + "(" + (critical + severe + minor + warn + info) + ")";
			    } else {
			    	try {
			    		// Family reports hold a numeric ID; if parsing or lookup throws, the slot
			    		// keeps its blank label, but its counts are still plotted.
			    		names[countIP] = RuntimeVars.getFamilyFromID(Integer.parseInt(colValue)) + "(" + (critical + severe + minor + warn + info) + ")";
			    	}catch(Exception exe) {
			    			exe.printStackTrace();
			    		GlobalOptions.GlobalLog.severe("Top ten" + exe.getMessage());
			    	}
			    }
	        }
					countIP++;
			  }

			  // The old graph is removed first so the content panel holds only the new one; this
			  // point is reached only when every query succeeds.
			  jPanelContent.removeAll();
			  jPanelContent.add(GraphUtils.drawBarGraphPriorities(priorities, names, results, null, null, false), null);
			} catch (SQLException ex) {
        GlobalOptions.GlobalLog.warning("Error retriving stats: " + ex.getMessage());
        ex.printStackTrace();
			}

	  }

		RuntimeVars.setDefaultCursor();
		// Runs after both a successful redraw and a logged SQL failure, so the swapped graph is
		// shown once it exists.
		updateUI();
  }

  /**
   * Same effect as Reload, but calls topTen directly instead of going through loadData.
   */
  void jButtonGenerate_actionPerformed(ActionEvent e) {
		topTen();
  }

  void jButtonRefresh_actionPerformed(ActionEvent e) {
    loadData();
  }

  /**
   * Closes the panel by asking the main frame to remove it; jbInit hides this button.
   */
  void jButtonOk_actionPerformed(ActionEvent e) {
    RuntimeVars.frameMain.removePane(this);
  }

  /**
   * Only warns: it shows a DialogOk when all five boxes are cleared but changes no selection, so a
   * later reload returns early without drawing.
   */
  private void validateGenerate() {
    if (!(jCheckBoxCritical.isSelected() || jCheckBoxSevere.isSelected() ||
          jCheckBoxMinor.isSelected() ||
          jCheckBoxWarning.isSelected() || jCheckBoxInfo.isSelected())) {
      new DialogOk(RuntimeVars.frameMain,
                   RuntimeVars.getNativeLangString("Severity_Not_Selected_Title"),
                   RuntimeVars.getNativeLangString("Severity_Not_Selected_Msg"), true).
          setVisible(true);
    }
  }

  /**
   * Every priority box leads to the same check, and none of them reloads the graph.
   */
  void jCheckBoxCritical_actionPerformed(ActionEvent e) {
    validateGenerate();
  }

  void jCheckBoxSevere_actionPerformed(ActionEvent e) {
    validateGenerate();
  }

  void jCheckBoxMinor_actionPerformed(ActionEvent e) {
    validateGenerate();
  }

  void jCheckBoxWarning_actionPerformed(ActionEvent e) {
    validateGenerate();
  }

  void jCheckBoxInfo_actionPerformed(ActionEvent e) {
    validateGenerate();
  }

}
