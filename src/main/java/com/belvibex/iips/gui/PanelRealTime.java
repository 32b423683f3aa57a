/*
 * Shows recent log events as a per-second line chart of counts by priority, above a table of the
 * matching log rows. Filter check boxes and two combo boxes, for log type and time period, become
 * SQL fragments for DatabaseQueryBuilder. loadData starts a SwingWorker that runs
 * loadRealTimeEvents: it queries counts per priority and second, folds them into JFreeChart
 * TimeSeries through setSeries or setSeries_TA, queries the log rows, and hands both to the event
 * dispatch thread. The startedLoadRealtimeEvents flag allows one load at a time, and the Freeze
 * toggle makes every loader return at once. Double-click, space or a right-click menu on a row
 * opens a log dialog or an IP trace, and RuntimeVars static fields carry the chosen log type to
 * other code.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.FTable;
import com.belvibex.gui.GTableModel;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.DatabaseQueryBuilder;
import com.belvibex.iips.db.Logs;
import com.belvibex.iips.db.Rules;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.gui.components.CommandToggleButton;
import com.belvibex.iips.gui.components.DropDownBox;
import com.belvibex.iips.gui.components.SwingWorker;
import com.belvibex.iips.gui.graphs.GraphUtils;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import org.jfree.data.time.Second;
import org.jfree.data.time.TimeSeries;

/**
 * All widgets and the load state live in this one panel. The field initializers call
 * RuntimeVars.getNativeLangString, so the language strings must be loaded before the panel is
 * constructed.
 */
@SuppressWarnings("deprecation")
public class PanelRealTime extends JPanel
{
	/**
	 * The order of these entries matters because jComboBoxTimePeriod.getSelectedIndex() is passed
	 * straight to DatabaseQueryBuilder as the interval selector. Reordering or inserting entries
	 * changes which period each label loads.
	 */
	String[] times = {RuntimeVars.getNativeLangString("Past_1_Hour"),RuntimeVars.getNativeLangString("Past_4_Hours"),RuntimeVars.getNativeLangString("Past_8_Hours"),RuntimeVars.getNativeLangString("jRadioButton1Day_Text"),RuntimeVars.getNativeLangString("Past_2_Days"),RuntimeVars.getNativeLangString("Past_3_Days"),RuntimeVars.getNativeLangString("Past_4_Days")};
	/**
	 * Every handler branches on the selected index of this list: 0 attack logs, 1 application
	 * logs, 2 traffic anomaly logs with numeric Msgpri priorities, 3 protocol anomaly logs.
	 * Changing the order breaks those comparisons.
	 */
	String[] logtypes = {RuntimeVars.getNativeLangString("jButtonAttackLogs_Text"),RuntimeVars.getNativeLangString("jButtonApplicationLogs_Text"),RuntimeVars.getNativeLangString("jButtonTrafficLogs_Text"),RuntimeVars.getNativeLangString("jButtonProtocolAnomalyLogs")};
	BorderLayout borderLayout1 = new BorderLayout();
	JSplitPane jSplitPane1 = new JSplitPane();
	JPanel jPanelGraph = new JPanel();
	JPanel jPanelMessages = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	/**
	 * jbInit gives the model eleven columns. Code elsewhere reads them by index: 0 log ID, 3 rule
	 * or filter ID, 4 source, 5 destination, 8 sensor, 9 family and 10 log category. Row vectors
	 * built by the loaders must follow that order.
	 */
	GTableModel model = new GTableModel();
	FTable jTableMessages = new FTable(model);
	Border border1;
	TitledBorder titledBorder1;
	Border border2;
	BorderLayout borderLayout3 = new BorderLayout();
	JScrollPane jScrollPane1 = new JScrollPane();
	JPanel jPanel1 = new JPanel();
	CommandButton jButtonOk = new CommandButton();
	FlowLayout flowLayout2 = new FlowLayout();
	Border border3;
	JPanel jPanel2 = new JPanel();
	BorderLayout borderLayout4 = new BorderLayout();
	JPanel jPanelTop = new JPanel();
	JPanel jPanelTopToolbar = new JPanel();
	JPanel jPanelContent = new JPanel();
	FlowLayout flowLayout1 = new FlowLayout();
	JLabel jLabelDuration = new JLabel();
	FlowLayout flowLayout3 = new FlowLayout();
	FlowLayout flowLayout4 = new FlowLayout();
	
	JLabel jLabelSeverity = new JLabel();
	JLabel jLabelLogCategory = new JLabel();
	
	/**
	 * These five severity boxes filter the attack-style log types. Critical, Warning and Info are
	 * also used for traffic anomaly logs, where they map to Msgpri 2, 4 and 6.
	 */
	JCheckBox jCheckBoxCritical = new JCheckBox();
	JCheckBox jCheckBoxSevere = new JCheckBox();
	JCheckBox jCheckBoxMinor = new JCheckBox();
	JCheckBox jCheckBoxWarning = new JCheckBox();
	JCheckBox jCheckBoxInfo = new JCheckBox();
	
	// Traffic anomaly priorities
	JCheckBox jCheckBoxEmergency = new JCheckBox();
	/**
	 * jbInit hides these boxes. loadjPanelFilterByPriority shows them only when log type index 2
	 * is chosen, and only loadRealTimeEvents reads them, in its Msgpri clause.
	 */
	JCheckBox jCheckBoxAlert = new JCheckBox();
	JCheckBox jCheckBoxError = new JCheckBox();
	JCheckBox jCheckBoxNotice = new JCheckBox();
	JCheckBox jCheckBoxDebug = new JCheckBox();
	
	/**
	 * jbInit selects index 0 before it adds the action listener, so building the panel does not
	 * trigger a load.
	 */
	DropDownBox jComboBoxTimePeriod = new DropDownBox(times);
	DropDownBox jComboBoxLogTypes = new DropDownBox(logtypes);
	/**
	 * While this toggle is selected, every loader returns before touching the database, so the
	 * chart and table keep their last contents.
	 */
	CommandToggleButton jToggleButtonFreeze = new CommandToggleButton();
	
	JPanel jPanelFilterByPriority = new JPanel();
	
	BorderLayout borderLayout5 = new BorderLayout();
	CommandButton jButtonRefresh = new CommandButton();
	JLabel jLabelNote = new JLabel();
	
		/**
		 * True from the start of a load until its worker ends. loadDataUsingTimeSeries starts no
		 * new load while it is set.
		 */
		volatile boolean startedLoadRealtimeEvents = false;
		
		// IP trace
	    String IPAddress = "";
	    /**
	     * Holds the text of the last finished trace, written from the trace thread started by
	     * TraceIPAddress.
	     */
	    String IPDetails = "";
	    /**
	     * The most recent trace dialog. Each trace thread also keeps its own reference to its
	     * dialog, so a later trace replacing this field does not redirect an earlier one.
	     */
	    DialogIPTrace ipAddress = null;
	    
	    /**
	     * Shown by jTableMessages_mouseClicked on a middle or right click, and offers source and
	     * destination IP trace.
	     */
	    JPopupMenu jPopupMenuTable = new JPopupMenu();
		JMenuItem jMenuItemTraceDestIP = new JMenuItem();
		JMenuItem jMenuItemTraceSourceIP = new JMenuItem();
		
		JPanel jPanelFilterByLogCategory = new JPanel();
		/**
		 * Uses XYLayout and holds only the priority filter panel, at a fixed 2000 by 25 box.
		 */
		JPanel Filters = new JPanel();
		XYLayout xYLayout2 = new XYLayout();
		/**
		 * The five log category boxes all start selected. loadRealTimeEventsOLD,
		 * loadRealTimeEvents_AD and loadRealTimeEvents_Attack read them to build a LogCategory
		 * clause with values '1' to '5'.
		 */
		JCheckBox jCheckBoxAttack = new JCheckBox();
		JCheckBox jCheckBoxTA = new JCheckBox();
		JCheckBox jCheckBoxAPA = new JCheckBox();
		JCheckBox jCheckBoxAR = new JCheckBox();
		JCheckBox jCheckBoxTCP = new JCheckBox();
		String selLogCategory ="";
		
	/**
	 * Builds the component tree through jbInit. Any exception there, such as a missing icon
	 * resource, is printed and the constructor still returns, with the panel only partly built.
	 */
	public PanelRealTime() 
	{
		try {
			jbInit();
			jTableMessages.setShowGrid(true);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Sets up borders and components, then nests them: split pane top is jPanelGraph, whose north
	 * part jPanelTop holds Filters, the toolbar and jPanelContent, the chart holder. The split
	 * pane bottom is the table, and a footer goes south. Table columns must be added to the model
	 * before the getColumn(8), (9) and (10) calls near the end, which would otherwise fail on a
	 * model with fewer columns.
	 */
	void jbInit() throws Exception 
	{
		 border1 = BorderFactory.createLineBorder(SystemColor.controlText,1);
		 titledBorder1 = new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText,1),RuntimeVars.getNativeLangString("Recently_Detected"));
		 // A compound border that puts 12 pixels of empty space inside the titled line border.
		 border2 = BorderFactory.createCompoundBorder(titledBorder1,BorderFactory.createEmptyBorder(12,12,12,12));
		 border3 = BorderFactory.createLineBorder(Color.black,2);
		 
		this.setLayout(borderLayout1);
		jSplitPane1.setOrientation(JSplitPane.VERTICAL_SPLIT);
		jSplitPane1.setBorder(BorderFactory.createEtchedBorder());
		jSplitPane1.setPreferredSize(new Dimension(14, 411));
		jSplitPane1.setToolTipText("<html>"+RuntimeVars.getNativeLangString("jSplitPane1_ToolTipText")+" "+RuntimeVars.getNativeLangString("or")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("upper_portions")+"</html>");
		jSplitPane1.setOneTouchExpandable(true);
		jPanelGraph.setMinimumSize(new Dimension(10, 200));
		jPanelGraph.setPreferredSize(new Dimension(10, 200));
		jPanelGraph.setLayout(borderLayout3);
		jPanelMessages.setMinimumSize(new Dimension(10, 200));
		jPanelMessages.setPreferredSize(new Dimension(10, 200));
		jPanelMessages.setLayout(borderLayout2);
		jTableMessages.setForeground(Color.black);
		jTableMessages.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jTableMessages_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("limiting_to_1000_logs")+" "+RuntimeVars.getNativeLangString("view")+" "+RuntimeVars.getNativeLangString("log_details_"));
		jTableMessages.setGridColor(Color.lightGray);
		jTableMessages.setShowVerticalLines(false);
		jTableMessages.setRowHeight(25);
		// These adapters forward clicks and key presses to jTableMessages_mouseClicked and
		// jTableMessages_keyPressed, which open the log detail dialog or the popup menu.
		jTableMessages.addMouseListener(new PanelRealTime_jTableMessages_mouseAdapter(this));
		jTableMessages.addKeyListener(new PanelRealTime_jTableMessages_keyAdapter(this));
		jScrollPane1.setMinimumSize(new Dimension(22, 50));
		jScrollPane1.setPreferredSize(new Dimension(3, 50));
		jPanel1.setMaximumSize(new Dimension(32767, 32));
		jPanel1.setMinimumSize(new Dimension(10, 32));
		jPanel1.setPreferredSize(new Dimension(10, 32));
		jPanel1.setLayout(flowLayout2);
		jButtonOk.setToolTipText(RuntimeVars.getNativeLangString("jButtonCancel_ToolTipText1"));
		jButtonOk.setIcon(new ImageIcon(PanelRealTime.class.getResource(RuntimeVars.getNativeLangString("jButtonOk_Icon"))));
		// The mnemonic is the first character of a localized string, so each language picks its
		// own key. An empty string would make charAt(0) throw, and the constructor would catch
		// that.
		jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("single_char_26").charAt(0));
		jButtonOk.setText(RuntimeVars.getNativeLangString("PanelRealTime_jButtonOk_Text"));
		jButtonOk.addActionListener(new PanelRealTime_jButtonOk_actionAdapter(this));
		flowLayout2.setAlignment(FlowLayout.RIGHT);
		this.setBorder(null);
		jPanelTop.setLayout(borderLayout4);
		jPanelTopToolbar.setMinimumSize(new Dimension(10, 35));
		jPanelTopToolbar.setPreferredSize(new Dimension(10, 35));
		jPanelTopToolbar.setLayout(flowLayout1);
		jPanelContent.setLayout(borderLayout5);
		jPanelContent.setBorder(null);
		// Integer.MAX_VALUE in both directions, so BorderLayout can stretch the chart holder as
		// far as the parent allows.
		jPanelContent.setMaximumSize(new Dimension(2147483647, 2147483647));
		jPanelContent.setMinimumSize(new Dimension(2, 180));
		jPanelContent.setPreferredSize(new Dimension(2, 180));
		jPanelContent.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jPanelContent_ToolTipText")+RuntimeVars.getNativeLangString("duration_"));
		jCheckBoxWarning.setFont(new java.awt.Font("Dialog", 0, 12));
		jCheckBoxWarning.setMaximumSize(new Dimension(98, 25));
		jCheckBoxWarning.setMinimumSize(new Dimension(98, 25));
		jCheckBoxWarning.setPreferredSize(new Dimension(98, 25));
		jCheckBoxWarning.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jPanelFilterByPriority_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("After_Selection_Click_Reload"));
		jCheckBoxWarning.setSelected(true);
		jCheckBoxWarning.setText(RuntimeVars.getNativeLangString("WarningLogs"));
		jCheckBoxWarning.addActionListener(new PanelRealTime_jCheckBoxWarning_actionAdapter(this));
		flowLayout1.setAlignment(FlowLayout.LEFT);
		flowLayout1.setHgap(5);
		flowLayout1.setVgap(2);
		jCheckBoxSevere.setFont(new java.awt.Font("Dialog", 0, 12));
		jCheckBoxSevere.setMaximumSize(new Dimension(98, 25));
		jCheckBoxSevere.setMinimumSize(new Dimension(98, 25));
		jCheckBoxSevere.setPreferredSize(new Dimension(98, 25));
		jCheckBoxSevere.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jPanelFilterByPriority_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("After_Selection_Click_Reload"));
		jCheckBoxSevere.setSelected(true);
		jCheckBoxSevere.setText(RuntimeVars.getNativeLangString("Severe1"));
		jCheckBoxSevere.addActionListener(new PanelRealTime_jCheckBoxSevere_actionAdapter(this));
		jLabelDuration.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelRealTime_jLabelDuration_ToolTipText"));
		jLabelDuration.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_36").charAt(0));
		// Tying the label to the combo lets the label's mnemonic move focus to the time period
		// combo.
		jLabelDuration.setLabelFor(jComboBoxTimePeriod);
		jLabelLogCategory.setLabelFor(jComboBoxLogTypes);
		jLabelLogCategory.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelRealTime_jLabelLogCat_ToolTipText"));
		jLabelLogCategory.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_41").charAt(0));
		
		jLabelDuration.setText(RuntimeVars.getNativeLangString("jRadioButtonDuration_Text1"));
		
		flowLayout3.setAlignment(FlowLayout.LEFT);
		flowLayout3.setVgap(2);
		flowLayout4.setAlignment(FlowLayout.LEFT);
		flowLayout4.setVgap(2);
		jLabelSeverity.setText(RuntimeVars.getNativeLangString("Filter_by_Threat"));
		jLabelSeverity.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_36").charAt(0));
		jCheckBoxCritical.setText(RuntimeVars.getNativeLangString("Critical"));
		jCheckBoxCritical.addActionListener(new PanelRealTime_jCheckBoxCritical_actionAdapter(this));
		jCheckBoxCritical.setSelected(true);
		jCheckBoxCritical.setPreferredSize(new Dimension(80, 25));
		jCheckBoxCritical.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jPanelFilterByPriority_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("After_Selection_Click_Reload"));
		jCheckBoxCritical.setMinimumSize(new Dimension(80, 25));
		jCheckBoxCritical.setFont(new java.awt.Font("Dialog", 0, 12));
		jCheckBoxCritical.setMaximumSize(new Dimension(80, 25));
		
		
		jCheckBoxEmergency.setText(RuntimeVars.getNativeLangString("Emergency"));
		jCheckBoxEmergency.addActionListener(new PanelRealTime_jCheckBoxEmergency_actionAdapter(this));
		jCheckBoxEmergency.setSelected(true);
		jCheckBoxEmergency.setPreferredSize(new Dimension(90, 25));
		jCheckBoxEmergency.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jPanelFilterByPriority_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("After_Selection_Click_Reload"));
		jCheckBoxEmergency.setMinimumSize(new Dimension(90, 25));
		jCheckBoxEmergency.setFont(new java.awt.Font("Dialog", 0, 12));
		jCheckBoxEmergency.setMaximumSize(new Dimension(90, 25));
		
		jCheckBoxAlert.setText(RuntimeVars.getNativeLangString("Alert"));
		jCheckBoxAlert.addActionListener(new PanelRealTime_jCheckBoxAlert_actionAdapter(this));
		jCheckBoxAlert.setSelected(true);
		jCheckBoxAlert.setPreferredSize(new Dimension(60, 25));
		jCheckBoxAlert.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jPanelFilterByPriority_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("After_Selection_Click_Reload"));
		jCheckBoxAlert.setMinimumSize(new Dimension(60, 25));
		jCheckBoxAlert.setFont(new java.awt.Font("Dialog", 0, 12));
		jCheckBoxAlert.setMaximumSize(new Dimension(60, 25));
		
		
		jCheckBoxError.setText(RuntimeVars.getNativeLangString("Error"));
		jCheckBoxError.addActionListener(new PanelRealTime_jCheckBoxError_actionAdapter(this));
		jCheckBoxError.setSelected(true);
		jCheckBoxError.setPreferredSize(new Dimension(70, 25));
		jCheckBoxError.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jPanelFilterByPriority_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("After_Selection_Click_Reload"));
		jCheckBoxError.setMinimumSize(new Dimension(70, 25));
		jCheckBoxError.setFont(new java.awt.Font("Dialog", 0, 12));
		jCheckBoxError.setMaximumSize(new Dimension(70, 25));
		
		jCheckBoxNotice.setText(RuntimeVars.getNativeLangString("Notice"));
		jCheckBoxNotice.addActionListener(new PanelRealTime_jCheckBoxNotice_actionAdapter(this));
		jCheckBoxNotice.setSelected(true);
		jCheckBoxNotice.setPreferredSize(new Dimension(80, 25));
		jCheckBoxNotice.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jPanelFilterByPriority_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("After_Selection_Click_Reload"));
		jCheckBoxNotice.setMinimumSize(new Dimension(80, 25));
		jCheckBoxNotice.setFont(new java.awt.Font("Dialog", 0, 12));
		jCheckBoxNotice.setMaximumSize(new Dimension(80, 25));
		
		jCheckBoxDebug.setText(RuntimeVars.getNativeLangString("Debug"));
		jCheckBoxDebug.addActionListener(new PanelRealTime_jCheckBoxDebug_actionAdapter(this));
		jCheckBoxDebug.setSelected(true);
		jCheckBoxDebug.setPreferredSize(new Dimension(70, 25));
		jCheckBoxDebug.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jPanelFilterByPriority_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("After_Selection_Click_Reload"));
		jCheckBoxDebug.setMinimumSize(new Dimension(70, 25));
		jCheckBoxDebug.setFont(new java.awt.Font("Dialog", 0, 12));
		jCheckBoxDebug.setMaximumSize(new Dimension(70, 25));
		
		
		jComboBoxLogTypes.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelRealTime_jLabelLogCat_ToolTipText"));
		jComboBoxTimePeriod.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelRealTime_jLabelDuration_ToolTipText"));
		// The index is set before the listener is attached on the next line. Attaching first would
		// start a database load during construction.
		jComboBoxTimePeriod.setSelectedIndex(0);
		jComboBoxTimePeriod.addActionListener(new PanelRealTime_jComboBoxTimePeriod_actionAdapter(this));
		jToggleButtonFreeze.setToolTipText(RuntimeVars.getNativeLangString("jToggleButtonFreeze_ToolTipText"));
		jToggleButtonFreeze.setMnemonic(RuntimeVars.getNativeLangString("single_char_39").charAt(0));
		jToggleButtonFreeze.setText(RuntimeVars.getNativeLangString("jToggleButtonFreeze_Text"));
		jToggleButtonFreeze.addActionListener(new PanelRealTime_jToggleButtonFreeze_actionAdapter(this));
		jPanelFilterByPriority.setBorder(null);
		jPanelFilterByPriority.setMaximumSize(new Dimension(32767, 32767));
		jPanelFilterByPriority.setMinimumSize(new Dimension(135, 30));
		jPanelFilterByPriority.setPreferredSize(new Dimension(135, 30));
		jPanelFilterByPriority.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jPanelFilterByPriority_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("After_Selection_Click_Reload"));
		jPanelFilterByPriority.setLayout(flowLayout3);
		jLabelLogCategory.setText(RuntimeVars.getNativeLangString("Filter_by_Log_Category"));
		jLabelLogCategory.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_36").charAt(0));
		// Same ordering as for the time combo: select index 0, attack logs, before the listener
		// exists, so no load and no log type change runs while the panel is built.
		jComboBoxLogTypes.setSelectedIndex(0);
		jComboBoxLogTypes.addActionListener(new PanelRealTime_jComboBoxLogTypes_actionAdapter(this));
		jCheckBoxAttack.setFont(new java.awt.Font("Dialog", 0, 12));
		jCheckBoxAttack.setMaximumSize(new Dimension(60, 25));
		jCheckBoxAttack.setMinimumSize(new Dimension(60, 25));
		jCheckBoxAttack.setPreferredSize(new Dimension(60, 25));
		jCheckBoxAttack.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jPanelFilterByLogCategory_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("After_Selection_Click_Reload"));
		jCheckBoxAttack.setSelected(true);
		jCheckBoxAttack.setText(RuntimeVars.getNativeLangString("Attack1"));
		
		// Category boxes call validateLogCategoryGenerate only to warn when none is selected. The
		// filter is applied at the next load, not on the click.
		jCheckBoxAttack.addActionListener(new PanelRealTime_jCheckBoxAttack_actionAdapter(this));
		jCheckBoxTA.setFont(new java.awt.Font("Dialog", 0, 12));
		jCheckBoxTA.setMaximumSize(new Dimension(110, 25));
		jCheckBoxTA.setMinimumSize(new Dimension(110, 25));
		jCheckBoxTA.setPreferredSize(new Dimension(110, 25));
		jCheckBoxTA.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jPanelFilterByLogCategory_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("After_Selection_Click_Reload"));
		jCheckBoxTA.setSelected(true);
		jCheckBoxTA.setText(RuntimeVars.getNativeLangString("Traffic_Anomoly_2"));
		jCheckBoxTA.addActionListener(new PanelRealTime_jCheckBoxTA_actionAdapter(this));
		jCheckBoxAPA.addActionListener(new PanelRealTime_jCheckBoxAPA_actionAdapter(this));
		jCheckBoxAPA.setFont(new java.awt.Font("Dialog", 0, 12));
		jCheckBoxAPA.setText(RuntimeVars.getNativeLangString("App_Protocol_Anomoly_3"));
		jCheckBoxAPA.setSelected(true);
		jCheckBoxAPA.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jPanelFilterByLogCategory_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("After_Selection_Click_Reload"));
		jCheckBoxAPA.setPreferredSize(new Dimension(180, 25));
		jCheckBoxAPA.setMinimumSize(new Dimension(180, 25));
		jCheckBoxAPA.setMaximumSize(new Dimension(180, 25));
		jCheckBoxAR.setFont(new java.awt.Font("Dialog", 0, 12));
		jCheckBoxAR.setMaximumSize(new Dimension(155, 25));
		jCheckBoxAR.setMinimumSize(new Dimension(155, 25));
		jCheckBoxAR.setPreferredSize(new Dimension(155, 25));
		jCheckBoxAR.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jPanelFilterByLogCategory_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("After_Selection_Click_Reload"));
		jCheckBoxAR.setSelected(true);
		jCheckBoxAR.setText(RuntimeVars.getNativeLangString("App_Recognition_4"));
		jCheckBoxAR.addActionListener(new PanelRealTime_jCheckBoxAR_actionAdapter(this));
		jCheckBoxTCP.setFont(new java.awt.Font("Dialog", 0, 12));
		jCheckBoxTCP.setMaximumSize(new Dimension(180, 25));
		jCheckBoxTCP.setMinimumSize(new Dimension(180, 25));
		jCheckBoxTCP.setPreferredSize(new Dimension(180, 25));
		jCheckBoxTCP.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jPanelFilterByLogCategory_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("After_Selection_Click_Reload"));
		jCheckBoxTCP.setSelected(true);
		jCheckBoxTCP.setText(RuntimeVars.getNativeLangString("TCP_State_Machine_5"));
		jCheckBoxTCP.addActionListener(new PanelRealTime_jCheckBoxTCP_actionAdapter(this));
		jPanelFilterByLogCategory.setBorder(null);
		jPanelFilterByLogCategory.setMaximumSize(new Dimension(32767, 32767));
		jPanelFilterByLogCategory.setMinimumSize(new Dimension(230, 30));
		jPanelFilterByLogCategory.setPreferredSize(new Dimension(230, 30));
		jPanelFilterByLogCategory.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jPanelFilterByLogCategory_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("After_Selection_Click_Reload"));
		jPanelFilterByLogCategory.setLayout(flowLayout4);
		borderLayout5.setHgap(0);
		borderLayout5.setVgap(0);
		jButtonRefresh.setToolTipText(RuntimeVars.getNativeLangString("jButtonRefresh_ToolTipText2"));
		jButtonRefresh.setIcon(new ImageIcon(PanelRealTime.class.getResource(RuntimeVars.getNativeLangString("jButtonRefresh_Icon"))));
		jButtonRefresh.setMnemonic(RuntimeVars.getNativeLangString("single_char_34").charAt(0));
		jButtonRefresh.setText(RuntimeVars.getNativeLangString("Reload"));
		jButtonRefresh.addActionListener(new PanelRealTime_jButtonRefresh_actionAdapter(this));
		
		jCheckBoxInfo.setFont(new java.awt.Font("Dialog", 0, 12));
		jCheckBoxInfo.setMaximumSize(new Dimension(98, 25));
		jCheckBoxInfo.setMinimumSize(new Dimension(98, 25));
		jCheckBoxInfo.setPreferredSize(new Dimension(98, 25));
		jCheckBoxInfo.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jPanelFilterByPriority_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("After_Selection_Click_Reload"));
		jCheckBoxInfo.setSelected(true);
		jCheckBoxInfo.setText(RuntimeVars.getNativeLangString("Informational"));
		jCheckBoxInfo.addActionListener(new PanelRealTime_jCheckBoxInfo_actionAdapter(this));
		jLabelNote.setText(RuntimeVars.getNativeLangString("Graphs_Note"));
		
		jCheckBoxMinor.addActionListener(new PanelRealTime_jCheckBoxMinor_actionAdapter(this));
		jCheckBoxMinor.setFont(new java.awt.Font("Dialog", 0, 12));
		jCheckBoxMinor.setText(RuntimeVars.getNativeLangString("Minor"));
		jCheckBoxMinor.setSelected(true);
		jCheckBoxMinor.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jPanelFilterByPriority_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("After_Selection_Click_Reload"));
		jCheckBoxMinor.setPreferredSize(new Dimension(98, 25));
		jCheckBoxMinor.setMinimumSize(new Dimension(98, 25));
		jCheckBoxMinor.setMaximumSize(new Dimension(98, 25));
		// Assembly starts here. Components added to a FlowLayout panel appear in the order of
		// these add calls, so the toolbar reads: category label, log type combo, duration label,
		// time combo, Reload, Freeze.
		this.add(jSplitPane1, BorderLayout.CENTER);
		jSplitPane1.add(jPanelGraph, JSplitPane.TOP);
		jPanelGraph.add(jPanelTop, BorderLayout.NORTH);
		jPanelTopToolbar.add(jLabelLogCategory, null);
		jPanelTopToolbar.add(jComboBoxLogTypes, null);
		jPanelTopToolbar.add(jLabelDuration, null);
		jPanelTopToolbar.add(jComboBoxTimePeriod, null);
		jPanelTopToolbar.add(jButtonRefresh, null);
		jPanelTopToolbar.add(jToggleButtonFreeze, null);
		// jPanelContent is the container whose contents the loaders replace with a new chart on
		// each load.
		jPanelTop.add(jPanelContent, BorderLayout.SOUTH);
		Filters.setLayout(xYLayout2);
		// A 2000 pixel wide slot, so the priority boxes lie on one row whatever the panel width,
		// clipped if they overflow.
		Filters.add(jPanelFilterByPriority, new XYConstraints(0, 0, 2000, 25));
		jPanelTop.add(Filters, BorderLayout.NORTH);
		jPanelTop.add(jPanelTopToolbar, BorderLayout.CENTER);
		jPanelFilterByPriority.add(jLabelSeverity, null);
		jPanelFilterByPriority.add(jCheckBoxCritical, null);
		jPanelFilterByPriority.add(jCheckBoxSevere, null);
		jPanelFilterByPriority.add(jCheckBoxMinor, null);
		jPanelFilterByPriority.add(jCheckBoxWarning, null);
		// Severity boxes are added before the traffic anomaly ones, so when index 2 shows the
		// extra boxes they follow Info on the same row.
		jPanelFilterByPriority.add(jCheckBoxInfo, null);
		jPanelFilterByPriority.add(jCheckBoxEmergency, null);
		jPanelFilterByPriority.add(jCheckBoxAlert, null);
		jPanelFilterByPriority.add(jCheckBoxError, null);
		jPanelFilterByPriority.add(jCheckBoxNotice, null);
		jPanelFilterByPriority.add(jCheckBoxDebug, null);
		
		// Hidden at start because the log type combo starts at index 0, where only the five
		// severity boxes apply.
		jCheckBoxEmergency.setVisible(false);
		jCheckBoxAlert.setVisible(false);
		jCheckBoxError.setVisible(false);
		jCheckBoxNotice.setVisible(false);
		jCheckBoxDebug.setVisible(false);
		
		jSplitPane1.add(jPanelMessages, JSplitPane.BOTTOM);
		jPanelMessages.add(jScrollPane1, BorderLayout.CENTER);
		this.add(jPanel1, BorderLayout.SOUTH);
		jPanel1.add(jLabelNote, null);
		jPanel1.add(jPanel2, null);
		jPanel1.add(jButtonOk, null);
		jScrollPane1.getViewport().add(jTableMessages, null);
		
		// Gives the chart area 250 pixels at the top, with the table taking the rest.
		jSplitPane1.setDividerLocation(250);
		jSplitPane1.setDividerSize(7);
		
		// Column order here must match the order in which the loaders add values to each row
		// Vector: log ID, time, rule name, rule ID, source, destination, severity, action, sensor,
		// family, log category.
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
		model.addColumn(RuntimeVars.getNativeLangString("Log_Category"));
		
		// Installs header click handling from GTableModel on this table.
		model.addMouseListenerToHeaderInTable(jTableMessages);
		
		// In single sensor mode every row has the same sensor, so column 8 is squeezed to zero
		// width, not removed, and code that reads by index keeps working.
		if(RuntimeVars.SingleSensorMode)
		{
			//Hide the sensor column if we are in single sensor mode
			jTableMessages.getColumnModel().getColumn(8).setMaxWidth(0);
			jTableMessages.getColumnModel().getColumn(8).setMinWidth(0);
			jTableMessages.getTableHeader().getColumnModel().getColumn(8).setMaxWidth(0);
			jTableMessages.getTableHeader().getColumnModel().getColumn(8).setMinWidth(0);
		}
		//Hide the log ID, family and log category columns
		jTableMessages.getColumnModel().getColumn(0).setMaxWidth(0);
		jTableMessages.getColumnModel().getColumn(0).setMinWidth(0);
		// The header is changed through its own column model too, so the hidden columns also show
		// no header cell.
		jTableMessages.getTableHeader().getColumnModel().getColumn(0).setMaxWidth(0);
		jTableMessages.getTableHeader().getColumnModel().getColumn(0).setMinWidth(0);
		
		jTableMessages.getColumnModel().getColumn(9).setMaxWidth(0);
		jTableMessages.getColumnModel().getColumn(9).setMinWidth(0);
		jTableMessages.getTableHeader().getColumnModel().getColumn(9).setMaxWidth(0);
		jTableMessages.getTableHeader().getColumnModel().getColumn(9).setMinWidth(0);
		
		jTableMessages.getColumnModel().getColumn(10).setMaxWidth(0);
		jTableMessages.getColumnModel().getColumn(10).setMinWidth(0);
		jTableMessages.getTableHeader().getColumnModel().getColumn(10).setMaxWidth(0);
		jTableMessages.getTableHeader().getColumnModel().getColumn(10).setMinWidth(0);
		
		// Asks both combo boxes to reload their look-and-feel delegates after they were
		// configured.
		jComboBoxTimePeriod.updateUI();
		jComboBoxLogTypes.updateUI();
		
		// The OK button still exists and keeps its listener, but stays out of sight in the footer.
		jButtonOk.setVisible(false);
		
		jPopupMenuTable.setDebugGraphicsOptions(0);
		jPopupMenuTable.setToolTipText("");
		jPopupMenuTable.setBorderPainted(true);
		// Sets the table as the menu's invoker before its first show call.
		jPopupMenuTable.setInvoker(jTableMessages);
		
		jMenuItemTraceSourceIP.setText(RuntimeVars.getNativeLangString("PanelLogs_jMenuItemSourceIP_Text"));
		jMenuItemTraceSourceIP.setIcon(new ImageIcon(PanelRealTime.class.getResource(RuntimeVars.getNativeLangString("PanelLogs_jMenuItemSourceIP_Icon"))));
		jMenuItemTraceSourceIP.addActionListener(new PanelRealTime_jMenuItemTraceSourceIP_actionAdapter(this));
		
		jMenuItemTraceDestIP.setText(RuntimeVars.getNativeLangString("PanelLogs_jMenuItemDestIP_Text"));
		// This icon path is resolved against PanelLogs, which sits in the same package, so a
		// relative path resolves the same way as for PanelRealTime.
		jMenuItemTraceDestIP.setIcon(new ImageIcon(PanelLogs.class.getResource(RuntimeVars.getNativeLangString("PanelLogs_jMenuItemDestIP_Icon"))));
		jMenuItemTraceDestIP.addActionListener(new PanelRealTime_jMenuItemTraceDestIP_actionAdapter(this));
		
		// Menu order is source first, then destination, matching trace types 1 and 2 in
		// TraceIPAddress.
		jPopupMenuTable.add(jMenuItemTraceSourceIP);
		jPopupMenuTable.add(jMenuItemTraceDestIP);
	}
	
	/**
	 * The single entry point for Refresh, the time combo and the log type combo. It returns right
	 * after starting a background load, or at once if one is already running.
	 */
	public void loadData()
	{
		loadDataUsingTimeSeries();
	}
	
	/**
	 * Guards against overlapping loads with startedLoadRealtimeEvents, then runs
	 * loadRealTimeEvents on a SwingWorker thread so the database queries do not block the event
	 * dispatch thread. The check and the set are two steps on the calling thread, which is the
	 * event dispatch thread for all the listeners shown.
	 */
	public void loadDataUsingTimeSeries()
	{
		if(startedLoadRealtimeEvents) return;
		// Set here on the calling thread and cleared by the worker when the load ends or fails.
		// Loads asked for by Refresh, the time combo or the log-type combo are skipped in between.
		startedLoadRealtimeEvents = true;
		
		// construct() runs on the worker's thread. It is the only place that clears the flag, on
		// both the normal and the exception path, so every load that starts ends by reopening the
		// gate.
		SwingWorker workerStartLoad = new SwingWorker()
	    {
	        public Object construct()
	        {
	            try
	            {
	            	RuntimeVars.setBusyCursor();
					loadRealTimeEvents();
		    		// Cleared before the cursor is reset, so a Refresh clicked as soon as the
		    		// cursor returns is not skipped.
		    		startedLoadRealtimeEvents = false;
					RuntimeVars.setDefaultCursor();
				}
	            catch(Exception ex)
	            {
	            	// Any Exception thrown from loadRealTimeEvents, including
	            	// NumberFormatException from parsing the interval or a traffic anomaly
	            	// priority, lands here. The flag is cleared and a severe line is logged.
	            	startedLoadRealtimeEvents = false;
	            	ex.printStackTrace();
	            	RuntimeVars.setDefaultCursor();
	            	
	            	GlobalOptions.GlobalLog.severe("# Exception in loadRealtimeEvents() thread");
				}
	            return null;
	        }
	    };
	    
	    // Start up the thread
	    workerStartLoad.start();
	}
	
	/**
	 * Records the chosen log type in RuntimeVars.LogTypeInRealTime. For index 0 it calls
	 * loadRealTimeEvents_Attack and for index 1 loadRealTimeEvents_AD, both of which run on the
	 * calling thread. For index 1 it stores AppDetectionLogs, whereas
	 * jComboBoxLogTypes_actionPerformed stores AttackLogs.
	 */
	public void loadRealTimeEventsNEW()
	{
		int logType = jComboBoxLogTypes.getSelectedIndex();
		
		if(logType ==0)
		{
			RuntimeVars.LogTypeInRealTime = RuntimeVars.AttackLogs;
			loadRealTimeEvents_Attack();
		}
		else if(logType ==1)
		{
			RuntimeVars.LogTypeInRealTime = RuntimeVars.AppDetectionLogs;
			loadRealTimeEvents_AD();
		}
		else if(logType ==2)
		{
			RuntimeVars.LogTypeInRealTime = RuntimeVars.TrafficAnomalyLogs;
		}
		else if(logType ==3)
		{
			RuntimeVars.LogTypeInRealTime = RuntimeVars.ProtocolAnomalyLogs;
			
		}
		
	}
	
	/**
	 * Runs entirely on the calling thread, including the Swing updates at the end. It filters by
	 * the five severity boxes and the five log category boxes, and passes -1 as the log type index
	 * to the query builder.
	 */
	public void loadRealTimeEventsOLD()
	 {
	 	if(jToggleButtonFreeze.isSelected())
		 {
		 	return;
		 }
	 	
	 	Date now = new Date();
	 	Hashtable res = new Hashtable();
			
		DatabaseAccess dbAccess = new DatabaseAccess();
		
		String priorities[] = {"Informational","Warning","Minor","Severe","Critical", };
		TimeSeries series [] = new TimeSeries[5];
		series[0] = new TimeSeries(RuntimeVars.getNativeLangString("PanelRealTime_info"), Second.class);
		series[1] = new TimeSeries(RuntimeVars.getNativeLangString("PanelRealTime_warning"), Second.class);
		series[2] = new TimeSeries("minor", Second.class);
		series[3] = new TimeSeries(RuntimeVars.getNativeLangString("PanelRealTime_severe"), Second.class);
		series[4] = new TimeSeries(RuntimeVars.getNativeLangString("PanelRealTime_critical"), Second.class);
		
		if (dbAccess.connect() == true)
		{
			String query = "";
			String priorityQuery = "";
	
			// Builds an OR list and then cuts the trailing "OR ". With Critical and Warning
			// selected, the string "Priority='critical' OR Priority='warning' OR " becomes " AND
			// (Priority='critical' OR Priority='warning' ) ".
			if(jCheckBoxCritical.isSelected()) priorityQuery+="Priority='critical' OR ";
			if(jCheckBoxSevere.isSelected()) priorityQuery+="Priority='severe' OR ";
			if(jCheckBoxMinor.isSelected()) priorityQuery+="Priority='minor' OR ";
			if(jCheckBoxWarning.isSelected()) priorityQuery+="Priority='warning' OR ";
			if(jCheckBoxInfo.isSelected()) priorityQuery+="Priority='info' OR ";
			// With no severity selected the method returns before any query, leaving the table and
			// chart as they were. validateGenerate has already shown its warning for this case.
			if(priorityQuery.length()== 0) return;
			priorityQuery = " AND ("+ priorityQuery.substring(0,priorityQuery.length()-3) +") ";
			
			String logCategoryQuery = "";
	
			if(jCheckBoxAttack.isSelected()) logCategoryQuery+="LogCategory='1' OR ";
			if(jCheckBoxTA.isSelected()) logCategoryQuery+="LogCategory='2' OR ";
			if(jCheckBoxAPA.isSelected()) logCategoryQuery+="LogCategory='3' OR ";
			if(jCheckBoxAR.isSelected()) logCategoryQuery+="LogCategory='4' OR ";
			if(jCheckBoxTCP.isSelected()) logCategoryQuery+="LogCategory='5' OR ";
			if(logCategoryQuery.length()== 0) return;
			logCategoryQuery = " AND ("+ logCategoryQuery.substring(0,logCategoryQuery.length()-3) +") ";
			
			// The returned Hashtable carries three entries read later: "query" for the per-second
			// counts, "where" reused for the row query, and "interval" for the chart bounds.
			res = DatabaseQueryBuilder.queryForPanelRealTimeLoadDataUsingTimeSeriesForInterval(jComboBoxTimePeriod.getSelectedIndex(), priorityQuery,logCategoryQuery,-1);
	 		query = ""+res.get("query");
	
	 		if(query.equals("")) 
	 		{
	 			res = null;
	    	    return;
			}
	 		
	 		GlobalOptions.GlobalLog.info("Real Time graph query is : " + query);
			
		   	try
		   	{
		   		
		   		ResultSet r = dbAccess.executeQuery( query);
		   		
		   		while(r.next())
		   		{
		   			String tmpPriority = r.getString("Priority");
		   			
		   			//Create a Second object to get a second resolution point
		   			Calendar c = Calendar.getInstance();
	 				c.setTime(r.getTimestamp("AttackTime"));
	 				// Calendar months run from 0 to 11, while JFreeChart's Second constructor
	 				// takes 1 to 12, hence the + 1.
	 				Second ms = new Second(c.get(Calendar.SECOND), c.get(Calendar.MINUTE), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR));
	 				Second secondBefore = new Second(c.get(Calendar.SECOND)-1, c.get(Calendar.MINUTE), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR));
	 				
		   			if(tmpPriority.compareToIgnoreCase("info")==0)
					{
		   				if(series[0].getItemCount() > 0)
		   				{
		   					Calendar cExtreme = Calendar.getInstance();
		   					cExtreme.setTime(series[0].getNextTimePeriod().getStart());
			   				Second secondExtreme = new Second(cExtreme.get(Calendar.SECOND)+1, cExtreme.get(Calendar.MINUTE), cExtreme.get(Calendar.HOUR_OF_DAY), cExtreme.get(Calendar.DAY_OF_MONTH), cExtreme.get(Calendar.MONTH) + 1, cExtreme.get(Calendar.YEAR));
			   				if(ms.getStart().equals(secondExtreme.getStart()))
				   			{
			   					series[0].addOrUpdate(ms, r.getDouble("LogCount"));
				   			}
				   			else
				   			{
				   				series[0].addOrUpdate(ms, r.getDouble("LogCount"));
				   				series[0].addOrUpdate(secondExtreme, 0);
				   			}
	 					}
	 					else
	 					{
							series[0].add(ms, r.getDouble("LogCount"));
	 					}
	 					if(series[0].getValue(secondBefore)==null)
	 					{
	 						series[0].add(secondBefore,0);
	 					}
		   			}
			   		
			   		else if(tmpPriority.compareToIgnoreCase("warning")==0)
					{
			   			if(series[1].getItemCount() > 0)
	 					{
	 						Calendar cExtreme = Calendar.getInstance();
	 	   					cExtreme.setTime(series[1].getNextTimePeriod().getStart());
	 		   				Second secondExtreme = new Second(cExtreme.get(Calendar.SECOND)+1, cExtreme.get(Calendar.MINUTE), cExtreme.get(Calendar.HOUR_OF_DAY), cExtreme.get(Calendar.DAY_OF_MONTH), cExtreme.get(Calendar.MONTH) + 1, cExtreme.get(Calendar.YEAR));
	 		   				if(ms.getStart().equals(secondExtreme.getStart()))
	 			   			{
			   				
	 		   					series[1].addOrUpdate(ms, r.getDouble("LogCount"));
	 			   			}
	 			   			else
	 			   			{
	 			   				series[1].addOrUpdate(ms, r.getDouble("LogCount"));
	 			   				series[1].addOrUpdate(secondExtreme, 0);
	 			   			}
	 					}
	 					else
	 					{
	 						series[1].add(ms, r.getDouble("LogCount"));
	 					}
			   		}
			   		
			   		else if(tmpPriority.compareToIgnoreCase("Minor")==0)
					{
			   			if(series[2].getItemCount() > 0)
	 					{
	 						Calendar cExtreme = Calendar.getInstance();
	 	   					cExtreme.setTime(series[2].getNextTimePeriod().getStart());
	 		   				Second secondExtreme = new Second(cExtreme.get(Calendar.SECOND)+1, cExtreme.get(Calendar.MINUTE), cExtreme.get(Calendar.HOUR_OF_DAY), cExtreme.get(Calendar.DAY_OF_MONTH), cExtreme.get(Calendar.MONTH) + 1, cExtreme.get(Calendar.YEAR));
	 		   				if(ms.getStart().equals(secondExtreme.getStart()))
	 			   			{
			   					series[2].addOrUpdate(ms, r.getDouble("LogCount"));
	 			   			}
	 			   			else
	 			   			{
	 			   				series[2].addOrUpdate(ms, r.getDouble("LogCount"));
	 			   				series[2].addOrUpdate(secondExtreme, 0);
	 			   			}
	 					}
	 					else
	 					{
							series[2].add(ms, r.getDouble("LogCount"));
	 					}
	 					if(series[2].getValue(secondBefore)==null)
	 					{
	 						series[2].add(secondBefore,0);
	 					}
			   		}
			   		
			   		else if(tmpPriority.compareToIgnoreCase("severe")==0)
					{
			   			if(series[3].getItemCount() > 0)
	 					{
	 						Calendar cExtreme = Calendar.getInstance();
	 	   					cExtreme.setTime(series[3].getNextTimePeriod().getStart());
	 		   				Second secondExtreme = new Second(cExtreme.get(Calendar.SECOND)+1, cExtreme.get(Calendar.MINUTE), cExtreme.get(Calendar.HOUR_OF_DAY), cExtreme.get(Calendar.DAY_OF_MONTH), cExtreme.get(Calendar.MONTH) + 1, cExtreme.get(Calendar.YEAR));
	 		   				if(ms.getStart().equals(secondExtreme.getStart()))
	 			   			{
			   					series[3].addOrUpdate(ms, r.getDouble("LogCount"));
	 			   			}
	 			   			else
	 			   			{
	 			   				series[3].addOrUpdate(ms, r.getDouble("LogCount"));
	 			   				series[3].addOrUpdate(secondExtreme, 0);
	 			   			}
	 					}
	 					else
	 					{
							series[3].add(ms, r.getDouble("LogCount"));
	 					}
	 					if(series[3].getValue(secondBefore)==null)
	 					{
	 						series[3].add(secondBefore,0);
	 					}
			   		}
			   		
	
			   		else if(tmpPriority.compareToIgnoreCase("critical")==0)
					{
			   			if(series[4].getItemCount() > 0)
	 					{
	 						Calendar cExtreme = Calendar.getInstance();
	 	   					cExtreme.setTime(series[4].getNextTimePeriod().getStart());
	 		   				Second secondExtreme = new Second(cExtreme.get(Calendar.SECOND)+1, cExtreme.get(Calendar.MINUTE), cExtreme.get(Calendar.HOUR_OF_DAY), cExtreme.get(Calendar.DAY_OF_MONTH), cExtreme.get(Calendar.MONTH) + 1, cExtreme.get(Calendar.YEAR));
	 		   				if(ms.getStart().equals(secondExtreme.getStart()))
	 			   			{
			   					series[4].addOrUpdate(ms, r.getDouble("LogCount"));
	 			   			}
	 			   			else
	 			   			{
	 			   				series[4].addOrUpdate(ms, r.getDouble("LogCount"));
	 			   				series[4].addOrUpdate(secondExtreme, 0);
	 			   			}
	 					}
	 					else
	 					{
							series[4].add(ms, r.getDouble("LogCount"));
	 					}
			   		}

			   		else
			   		{
			   			GlobalOptions.GlobalLog.severe("Real time panel log lost: "+"Priority: "+tmpPriority+" Count: "+r.getInt("LogCount"));
			   		}
		   		}
		   		
		   		r.close();
		   	
		   		// The row query is built from the same WHERE clause as the count query, so the
		   		// table lists exactly the logs that the chart counted.
		   		query = DatabaseQueryBuilder.queryForPanelRealTimeLoadDataUsingTimeSeriesLogs((String)res.get("where"));
		   		GlobalOptions.GlobalLog.info("RT Logs query is: " + query);
		   	
		   		if(query.equals("")) 
		   		{
			   	    return;
		   		}
	 		
		   		r = dbAccess.executeQuery(query);
	 		
		   		// Old rows are dropped here, before the new rows are read. If reading throws, the
		   		// table stays empty.
		   		model.setRowCount(0);
	 		
		   		while(r.next())
		   		{
		   	    	Vector row = new Vector();
		   	    	row.add(r.getString("LogID"));
		   	    	// The time column uses the intoto.dateFormat property, defaulting to
		   	    	// MM/dd/yyyy hh:mm:ss a. Ten values go into each row, so column 10, log
		   	    	// category, gets none.
		   	    	row.add(GlobalOptions.easyDateFormat(GlobalOptions.GlobalProp.getProperty("intoto.dateFormat","MM/dd/yyyy hh:mm:ss a"),r.getTimestamp("AttackTime")));
		   	    	row.add(r.getString("RuleName"));
		   	    	row.add(r.getString("RuleID"));
		   	    	row.add(r.getString("SourceIP") + ":" + r.getInt("SourcePort"));
		   	    	row.add(r.getString("DestIP") + ":" + r.getInt("DestPort"));
		   	    	row.add(r.getString("Priority"));
		   	    	row.add(r.getString("ActionType"));
		   	    	row.add(RuntimeVars.getSensorFromID(r.getInt("SensorID")));
	 				row.add(RuntimeVars.getFamilyFromID(r.getInt("Family")));
	 				model.addRow(row);
		   		}
	 		
		   		r.close();
		   		dbAccess.disconnect();
	
		   		jPanelContent.setBackground(Color.white);
		   		
		   		
					//Set the boundaries of the TimeSeries arrays to the selected interval
		   		series = GraphUtils.setBounderies(series,now,Integer.parseInt(""+res.get("interval")));
					
		   		jPanelContent.removeAll();
		   		jPanelContent.add(GraphUtils.drawLineGraphPrioritiesUsingTimeSeries(priorities,series,RuntimeVars.getNativeLangString("Time"),RuntimeVars.getNativeLangString("No_of_Intrusions"),true,true), BorderLayout.CENTER);
		   		
		   		// updateUI reinstalls the UI delegate of jPanelGraph, which makes it revalidate
		   		// and repaint with the new chart.
		   		jPanelGraph.updateUI();
		   	}
		   	catch(SQLException ex)
		   	{
		   		ex.printStackTrace();
		   	}
		}
		
		res = null;
		series = null;
	}
	
	/**
	 * The loader that loadDataUsingTimeSeries runs on the worker thread. It picks a numeric Msgpri
	 * filter and eight traffic anomaly series for log type index 2, and string priorities and five
	 * severity series otherwise. Database reading and chart building happen on the worker, and
	 * only the final table and chart swap is posted to the event dispatch thread.
	 */
	public void loadRealTimeEvents()
	 {
	 	if(jToggleButtonFreeze.isSelected())
		 {
		 	return;
		 }
	 	
	 	Date now = new Date();
	 	Hashtable res = new Hashtable();
	 	
	 	// Labels passed with the five-entry series array to the chart drawer, listed in the same
	 	// index order as series: info, warning, minor, severe, critical.
	 	String priorities[] = {"Informational","Warning","Minor","Severe","Critical", };
		DatabaseAccess dbAccess = new DatabaseAccess();
		
		// For Traffic Anomaly	
		String priorities_TA[] = {"Emergency","Alert","Critical","Error","Warning","Notice","Informational","Debug"};
		// Index order is fixed by setSeries: 0 info, 1 warning, 2 minor, 3 severe, 4 critical.
		// Index 2 uses a literal name where the others use localized strings.
		TimeSeries series [] = new TimeSeries[5];
		series[0] = new TimeSeries(RuntimeVars.getNativeLangString("PanelRealTime_info"), Second.class);
		series[1] = new TimeSeries(RuntimeVars.getNativeLangString("PanelRealTime_warning"), Second.class);
		series[2] = new TimeSeries("minor", Second.class);
		series[3] = new TimeSeries(RuntimeVars.getNativeLangString("PanelRealTime_severe"), Second.class);
		series[4] = new TimeSeries(RuntimeVars.getNativeLangString("PanelRealTime_critical"), Second.class);
		
		// Index order is fixed by setSeries_TA: 0 critical, 1 warning, 2 info, 3 emergency, 4
		// alert, 5 error, 6 notice, 7 debug.
		TimeSeries series_TA[] = new TimeSeries[8];
		series_TA[0] = new TimeSeries(RuntimeVars.getNativeLangString("PanelRealTime_critical"), Second.class);
		series_TA[1] = new TimeSeries(RuntimeVars.getNativeLangString("PanelRealTime_warning"), Second.class);
		series_TA[2] = new TimeSeries(RuntimeVars.getNativeLangString("PanelRealTime_info"), Second.class);
		series_TA[3] = new TimeSeries(RuntimeVars.getNativeLangString("PanelRealTime_emergency"), Second.class);
		series_TA[4] = new TimeSeries(RuntimeVars.getNativeLangString("PanelRealTime_alert"), Second.class);
		series_TA[5] = new TimeSeries(RuntimeVars.getNativeLangString("PanelRealTime_error"), Second.class);
		series_TA[6] = new TimeSeries(RuntimeVars.getNativeLangString("PanelRealTime_notice"), Second.class);
		series_TA[7] = new TimeSeries(RuntimeVars.getNativeLangString("PanelRealTime_debug"), Second.class);
		
		if (dbAccess.connect() == true)
		{
			String query = "";
			String priorityQuery = "";
	
			// For traffic anomaly logs each visible box maps to a Msgpri number from 0 to 7. With
			// Emergency and Info selected the clause is " AND (Msgpri=0 OR Msgpri=6 ) ". The
			// hidden Severe and Minor boxes are not read on this path.
			if(jComboBoxLogTypes.getSelectedIndex()==2)
			{
					if(this.jCheckBoxEmergency.isSelected()) priorityQuery+="Msgpri=0 OR ";
	    			if(this.jCheckBoxAlert.isSelected()) priorityQuery+="Msgpri=1 OR ";
	    			if(this.jCheckBoxCritical.isSelected()) priorityQuery+="Msgpri=2 OR ";
	    			if(this.jCheckBoxError.isSelected()) priorityQuery+="Msgpri=3 OR ";
	    			if(this.jCheckBoxWarning.isSelected()) priorityQuery+="Msgpri=4 OR ";
	    			if(this.jCheckBoxNotice.isSelected()) priorityQuery+="Msgpri=5 OR ";
	    			if(this.jCheckBoxInfo.isSelected()) priorityQuery+="Msgpri=6 OR ";
	    			if(this.jCheckBoxDebug.isSelected()) priorityQuery+="Msgpri=7 OR ";
	    			// Returning here skips both queries and the UI swap. The worker still clears
	    			// the load flag afterwards.
	    			if(priorityQuery.length()== 0) return;
	    			priorityQuery = " AND ("+ priorityQuery.substring(0,priorityQuery.length()-3) +") ";
	    			
			}
			else
			{
					// For the other log types the five severity boxes give string comparisons on
					// Priority. The hidden Emergency, Alert, Error, Notice and Debug boxes are
					// ignored even if they are still selected.
					if(jCheckBoxCritical.isSelected()) priorityQuery+="Priority='critical' OR ";
					if(jCheckBoxSevere.isSelected()) priorityQuery+="Priority='severe' OR ";
					if(jCheckBoxMinor.isSelected()) priorityQuery+="Priority='minor' OR ";
					if(jCheckBoxWarning.isSelected()) priorityQuery+="Priority='warning' OR ";
					if(jCheckBoxInfo.isSelected()) priorityQuery+="Priority='info' OR ";
					if(priorityQuery.length()== 0) return;
					priorityQuery = " AND ("+ priorityQuery.substring(0,priorityQuery.length()-3) +") ";
			}
			String logCategoryQuery = "";
	
		
			// Index 1 keeps only rows with Family 18 and index 0 keeps all others, so the attack
			// and application views split one log set. Indexes 2 and 3 pass an empty category
			// clause.
			if(jComboBoxLogTypes.getSelectedIndex() == 1) logCategoryQuery= " AND ( Family =18 ) ";
				
			else if(jComboBoxLogTypes.getSelectedIndex() == 0) logCategoryQuery= " AND ( Family !=18 ) ";
			
			int index = jComboBoxLogTypes.getSelectedIndex();
			// Unlike the older loaders, which pass -1, this one passes the real log type index so
			// the builder can vary the query per type.
			res = DatabaseQueryBuilder.queryForPanelRealTimeLoadDataUsingTimeSeriesForInterval(jComboBoxTimePeriod.getSelectedIndex(), priorityQuery,logCategoryQuery,index);
	 		query = ""+res.get("query");
	
	 		// An empty query means the builder produced nothing for this selection. The method
	 		// returns with the UI untouched.
	 		if(query.equals("")) 
	 		{
	 			res = null;
	    	    return;
			}
	 		
	 		GlobalOptions.GlobalLog.info("Real Time graph query is : " + query);
			
		   	try
		   	{
		   		ResultSet r = dbAccess.executeQuery( query);
		   		// Each result row is one priority at one timestamp with a LogCount, and setSeries
		   		// or setSeries_TA folds it into the matching series.
		   		while(r.next())
		   		{
		   			String tmpPriority = "";
		   			if(jComboBoxLogTypes.getSelectedIndex()==2) 
					{
						// For index 2 the Priority column holds a number, so it goes through
						// Integer.parseInt and getTAPrioritiesFromID to get a name. A non-numeric
						// value throws NumberFormatException, which this method's SQLException
						// catch does not take, so it reaches the worker's catch.
						tmpPriority = RuntimeVars.getTAPrioritiesFromID(Integer.parseInt(r.getString("Priority")));
					}
					else 
					{
						tmpPriority = r.getString("Priority");
					}
		   			//Create a Second object to get a second resolution point
		   			Calendar c = Calendar.getInstance();
	 				c.setTime(r.getTimestamp("AttackTime"));
	 				Second ms = new Second(c.get(Calendar.SECOND), c.get(Calendar.MINUTE), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR));
	 				// previous() steps back one second and borrows from the minute, hour and day
	 				// when needed.
	 				Second secondBefore = (Second)ms.previous();
	 				// The same combo index that chose the filter chooses the series set, so the
	 				// clause and the series agree even if LogTypeInRealTime holds something else.
	 				if(jComboBoxLogTypes.getSelectedIndex()==2)
					{
						series_TA = setSeries_TA(tmpPriority, series_TA, ms, secondBefore, r);
					}
					else
					{
						series = setSeries(tmpPriority, series, ms, secondBefore, r);
					}
		   		}
		   		
		   		r.close();
		   	
		   		// The rows come from the WHERE clause of the count query, so the table and chart
		   		// show the same logs.
		   		query = DatabaseQueryBuilder.queryForPanelRealTimeLoadDataUsingTimeSeriesLogs((String)res.get("where"));
		   		GlobalOptions.GlobalLog.info("RT Logs query is: " + query);
		   	
		   		if(query.equals("")) 
		   		{
			   	    return;
		   		}
	 		
		   		r = dbAccess.executeQuery(query);
	 		
		   		// Old rows are dropped only after the logs query has run and its rows are read.
		   		// If either throws, the previous rows stay.
		   		final Vector rows = new Vector();
	 		
		   		// Row layout follows RuntimeVars.LogTypeInRealTime, which
		   		// jComboBoxLogTypes_actionPerformed sets, not the combo index. Index 1 stores
		   		// AttackLogs, so application rows take the RuleName and RuleID branch. A traffic
		   		// anomaly row gets eight values: the logtimestamp time, FilterDesc and FilterID,
		   		// converted IPs, the Msgpri name and ActionType, with no sensor or family.
		   		while(r.next())
		   		{
		   	    	Vector row = new Vector();
		   	    	row.add(r.getString("LogID"));
					if(RuntimeVars.LogTypeInRealTime.equalsIgnoreCase(RuntimeVars.TrafficAnomalyLogs))
					  row.add(GlobalOptions.easyDateFormat(GlobalOptions.GlobalProp.getProperty("intoto.dateFormat","MM/dd/yyyy hh:mm:ss a"),r.getTimestamp("logtimestamp")));
					else  row.add(GlobalOptions.easyDateFormat(GlobalOptions.GlobalProp.getProperty("intoto.dateFormat","MM/dd/yyyy hh:mm:ss a"),r.getTimestamp("AttackTime")));
					if(RuntimeVars.LogTypeInRealTime.equalsIgnoreCase(RuntimeVars.AttackLogs) ||RuntimeVars.LogTypeInRealTime.equalsIgnoreCase(RuntimeVars.ProtocolAnomalyLogs))
					{
						row.add(r.getString("RuleName"));
		   	    		row.add(r.getString("RuleID"));
					}
					else
					{
						if(RuntimeVars.LogTypeInRealTime.equalsIgnoreCase(RuntimeVars.TrafficAnomalyLogs))
						{
							row.add(r.getString("FilterDesc"));
		   	    			row.add(r.getString("FilterID"));
						}
						else
						{
							// Taken only when LogTypeInRealTime is none of attack, protocol
							// anomaly or traffic anomaly, for example AppDetectionLogs as stored
							// by loadRealTimeEventsNEW.
							row.add(r.getString("AppName"));
		   	    			row.add(r.getString("AppID"));
						}
					}
					if(RuntimeVars.LogTypeInRealTime.equalsIgnoreCase(RuntimeVars.TrafficAnomalyLogs)) 
					{
						// Traffic anomaly addresses are stored as longs and converted with
						// getIPAddressFromLong. The port is joined with ":" just as TraceIPAddress
						// expects when it cuts the port off.
						row.add((RuntimeVars.getIPAddressFromLong(r.getLong("SourceIP")))+ ":" + r.getInt("SourcePort"));
		   	    		row.add((RuntimeVars.getIPAddressFromLong(r.getLong("DestIP")))+ ":" + r.getInt("DestPort"));
					}
					else
					{
						row.add(r.getString("SourceIP") + ":" + r.getInt("SourcePort"));
		   	    		row.add(r.getString("DestIP") + ":" + r.getInt("DestPort"));
					}
					if(RuntimeVars.LogTypeInRealTime.equalsIgnoreCase(RuntimeVars.TrafficAnomalyLogs))
						row.add(RuntimeVars.getTAPrioritiesFromID(r.getInt("Msgpri")));
		   	    	else  row.add(r.getString("Priority"));
		   	    	row.add(r.getString("ActionType"));
		   	    	// Leaving out the sensor on traffic anomaly rows shifts nothing before it:
		   	    	// ActionType stays in column 7, and columns 8 to 10 get no values.
		   	    	if(!RuntimeVars.LogTypeInRealTime.equalsIgnoreCase(RuntimeVars.TrafficAnomalyLogs)) 
		   	    	 	row.add(RuntimeVars.getSensorFromID(r.getInt("SensorID")));
					
					if(RuntimeVars.LogTypeInRealTime.equalsIgnoreCase(RuntimeVars.AttackLogs) ||RuntimeVars.LogTypeInRealTime.equalsIgnoreCase(RuntimeVars.ProtocolAnomalyLogs))
	 					row.add(RuntimeVars.getFamilyFromID(r.getInt("Family")));
	 					
	 				// Rows are gathered in a local Vector and not put in the model yet, so the
	 				// event dispatch thread applies them in one step later.
	 				rows.add(row);
		   		}
	 		
		   		r.close();
		   		dbAccess.disconnect();
	
		   		
					//Set the boundaries of the TimeSeries arrays to the selected interval
		   		if(jComboBoxLogTypes.getSelectedIndex()==2)
		   		{
		   			// The interval comes back as an object and is turned to text and parsed. If
		   			// the entry is missing, "null" fails to parse and the NumberFormatException
		   			// goes to the worker's catch.
		   			series_TA = GraphUtils.setBounderies(series_TA,now,Integer.parseInt(""+res.get("interval")));
		   		}
		   		else 
				{
		   			series = GraphUtils.setBounderies(series,now,Integer.parseInt(""+res.get("interval")));
				}
					
		   		// The chart component is built here on the worker thread, and only its insertion
		   		// into jPanelContent happens on the event dispatch thread.
		   		final Component chart;
				if(jComboBoxLogTypes.getSelectedIndex()==2)
		   		 chart = GraphUtils.drawLineGraphPrioritiesUsingTimeSeries(priorities_TA,series_TA,RuntimeVars.getNativeLangString("Time"),RuntimeVars.getNativeLangString("No_of_Intrusions"),true,true);
		   		else chart = GraphUtils.drawLineGraphPrioritiesUsingTimeSeries(priorities,series,RuntimeVars.getNativeLangString("Time"),RuntimeVars.getNativeLangString("No_of_Intrusions"),true,true);
		   		
		   		// The table and chart are changed on the event dispatch thread. The previous chart
		   		// is removed before the new one is added. updateUI on jPanelGraph reinstalls its UI
		   		// delegate, which also revalidates and repaints, so the new chart shows.
		   		SwingUtilities.invokeLater(new Runnable()
		   		{
		   			public void run()
		   			{
		   				model.setRowCount(0);
		   				// Rows are added in the order the logs query returned them.
		   				for(int i = 0; i < rows.size(); i++) model.addRow((Vector)rows.get(i));
		   				jPanelContent.setBackground(Color.white);
		   				jPanelContent.removeAll();
		   				jPanelContent.add(chart, BorderLayout.CENTER);
		   				jPanelGraph.updateUI();
		   			}
		   		});
		   	}
		   	catch(SQLException ex)
		   	{
		   		ex.printStackTrace();
		   	}
		}
		
		res = null;
		series = null;
		series_TA = null;
	}
	
	/**
	 * Adds one count row to the five-series set, chosen case-insensitively by priority name. For a
	 * series that has points, the second after its next period is secondExtreme. ms gets the
	 * count, and if ms is not secondExtreme a zero is also placed there. Example: last point
	 * 10:00:05, next period 10:00:06, secondExtreme 10:00:07. A row at 10:00:07 sets only that
	 * value. A row at 10:00:20 sets 10:00:20 and puts 0 at 10:00:07, so the line falls back to
	 * zero between separate bursts.
	 */
	public TimeSeries[] setSeries(String tmpPriority, TimeSeries series[], Second ms, Second secondBefore, ResultSet r) throws SQLException
	{
	    if(tmpPriority.compareToIgnoreCase("info")==0)
		{
	  		// getNextTimePeriod needs at least one point in the series, so the first row for a
	  		// priority is added directly in the else branch.
	  		if(series[0].getItemCount() > 0)
			{
	   			// next() steps one second past the next period and carries into the minute, hour
	   			// and day when needed.
	   			Second secondExtreme = (Second)series[0].getNextTimePeriod().next();
	   			if(ms.getStart().equals(secondExtreme.getStart()))
		   		{
	   				// addOrUpdate and not add, because ms can already be in the series as a zero
	   				// placed by an earlier row. add would throw on a period that already exists.
	   				series[0].addOrUpdate(ms, r.getDouble("LogCount"));
		   		}
		   		else
		   		{
		   			series[0].addOrUpdate(ms, r.getDouble("LogCount"));
		   			series[0].addOrUpdate(secondExtreme, 0);
		   		}
			}
			else
			{
				series[0].add(ms, r.getDouble("LogCount"));
			}
			// Puts a zero one second before ms, unless that second already has a value, so the
			// line rises from zero. The info, minor and severe branches do this, while the warning
			// and critical branches do not.
			if(series[0].getValue(secondBefore)==null)
			{
				series[0].add(secondBefore,0);
			}
		}
		else if(tmpPriority.compareToIgnoreCase("warning")==0)
		{
			if(series[1].getItemCount() > 0)
			{
	   			Second secondExtreme = (Second)series[1].getNextTimePeriod().next();
	   			if(ms.getStart().equals(secondExtreme.getStart()))
		   		{
			   				
	   				series[1].addOrUpdate(ms, r.getDouble("LogCount"));
		   		}
		   		else
		   		{
		   			series[1].addOrUpdate(ms, r.getDouble("LogCount"));
		   			series[1].addOrUpdate(secondExtreme, 0);
		   		}
			}
			else
			{
				series[1].add(ms, r.getDouble("LogCount"));
			}
		}
		else if(tmpPriority.compareToIgnoreCase("Minor")==0)
		{
			if(series[2].getItemCount() > 0)
			{
	   			Second secondExtreme = (Second)series[2].getNextTimePeriod().next();
	   			if(ms.getStart().equals(secondExtreme.getStart()))
		   		{
    				series[2].addOrUpdate(ms, r.getDouble("LogCount"));
		   		}
		   		else
		   		{
		   			series[2].addOrUpdate(ms, r.getDouble("LogCount"));
		   			series[2].addOrUpdate(secondExtreme, 0);
		   		}
			}
			else
			{
				series[2].add(ms, r.getDouble("LogCount"));
			}
			if(series[2].getValue(secondBefore)==null)
			{
				series[2].add(secondBefore,0);
			}
		}
		else if(tmpPriority.compareToIgnoreCase("severe")==0)
		{
			if(series[3].getItemCount() > 0)
			{
		   		Second secondExtreme = (Second)series[3].getNextTimePeriod().next();
		   		if(ms.getStart().equals(secondExtreme.getStart()))
			   	{
					series[3].addOrUpdate(ms, r.getDouble("LogCount"));
			   	}
			   	else
			   	{
			   		series[3].addOrUpdate(ms, r.getDouble("LogCount"));
			   		series[3].addOrUpdate(secondExtreme, 0);
			   	}
			}
			else
			{
				series[3].add(ms, r.getDouble("LogCount"));
			}
			if(series[3].getValue(secondBefore)==null)
			{
				series[3].add(secondBefore,0);
			}
		}
				
	
		else if(tmpPriority.compareToIgnoreCase("critical")==0)
		{
			if(series[4].getItemCount() > 0)
			{
	   			Second secondExtreme = (Second)series[4].getNextTimePeriod().next();
	   			if(ms.getStart().equals(secondExtreme.getStart()))
		   		{
					series[4].addOrUpdate(ms, r.getDouble("LogCount"));
		   		}
		   		else
		   		{
		   			series[4].addOrUpdate(ms, r.getDouble("LogCount"));
		   			series[4].addOrUpdate(secondExtreme, 0);
		   		}
			}
			else
			{
				series[4].add(ms, r.getDouble("LogCount"));
			}
		}

		else
		{
			// A priority name outside the five known ones is logged with its count and left out of
			// the chart. The series array comes back unchanged.
			GlobalOptions.GlobalLog.severe("Real time panel log lost: "+"Priority: "+tmpPriority+" Count: "+r.getInt("LogCount"));
		}
		return series;
	}


	/**
	 * Same folding scheme as setSeries, over eight traffic anomaly priority names mapped to the
	 * indexes given where series_TA is built. Only the critical branch, index 0, adds the zero one
	 * second before ms.
	 */
	public TimeSeries[] setSeries_TA(String tmpPriority, TimeSeries series_TA[], Second ms, Second secondBefore, ResultSet r) throws SQLException
	{
	    if(tmpPriority.compareToIgnoreCase("critical")==0)
		{
	  		if(series_TA[0].getItemCount() > 0)
			{
	   			Second secondExtreme = (Second)series_TA[0].getNextTimePeriod().next();
	   			if(ms.getStart().equals(secondExtreme.getStart()))
		   		{
	   				series_TA[0].addOrUpdate(ms, r.getDouble("LogCount"));
		   		}
		   		else
		   		{
		   			series_TA[0].addOrUpdate(ms, r.getDouble("LogCount"));
		   			series_TA[0].addOrUpdate(secondExtreme, 0);
		   		}
			}
			else
			{
				series_TA[0].add(ms, r.getDouble("LogCount"));
			}
			if(series_TA[0].getValue(secondBefore)==null)
			{
				series_TA[0].add(secondBefore,0);
			}
		}
		else if(tmpPriority.compareToIgnoreCase("warning")==0)
		{
			if(series_TA[1].getItemCount() > 0)
			{
	   			Second secondExtreme = (Second)series_TA[1].getNextTimePeriod().next();
	   			if(ms.getStart().equals(secondExtreme.getStart()))
		   		{
			   				
	   				series_TA[1].addOrUpdate(ms, r.getDouble("LogCount"));
		   		}
		   		else
		   		{
		   			series_TA[1].addOrUpdate(ms, r.getDouble("LogCount"));
		   			series_TA[1].addOrUpdate(secondExtreme, 0);
		   		}
			}
			else
			{
				series_TA[1].add(ms, r.getDouble("LogCount"));
			}
		}
		else if(tmpPriority.compareToIgnoreCase("info")==0)
		{
			if(series_TA[2].getItemCount() > 0)
			{
	   			Second secondExtreme = (Second)series_TA[2].getNextTimePeriod().next();
	   			if(ms.getStart().equals(secondExtreme.getStart()))
		   		{
    				series_TA[2].addOrUpdate(ms, r.getDouble("LogCount"));
		   		}
		   		else
		   		{
		   			series_TA[2].addOrUpdate(ms, r.getDouble("LogCount"));
		   			series_TA[2].addOrUpdate(secondExtreme, 0);
		   		}
			}
			else
			{
				series_TA[2].add(ms, r.getDouble("LogCount"));
			}
		}
		else if(tmpPriority.compareToIgnoreCase("emergency")==0)
		{
			if(series_TA[3].getItemCount() > 0)
			{
		   		Second secondExtreme = (Second)series_TA[3].getNextTimePeriod().next();
		   		if(ms.getStart().equals(secondExtreme.getStart()))
			   	{
					series_TA[3].addOrUpdate(ms, r.getDouble("LogCount"));
			   	}
			   	else
			   	{
			   		series_TA[3].addOrUpdate(ms, r.getDouble("LogCount"));
			   		series_TA[3].addOrUpdate(secondExtreme, 0);
			   	}
			}
			else
			{
				series_TA[3].add(ms, r.getDouble("LogCount"));
			}
		}
		else if(tmpPriority.compareToIgnoreCase("alert")==0)
		{
			if(series_TA[4].getItemCount() > 0)
			{
	   			Second secondExtreme = (Second)series_TA[4].getNextTimePeriod().next();
	   			if(ms.getStart().equals(secondExtreme.getStart()))
		   		{
					series_TA[4].addOrUpdate(ms, r.getDouble("LogCount"));
		   		}
		   		else
		   		{
		   			series_TA[4].addOrUpdate(ms, r.getDouble("LogCount"));
		   			series_TA[4].addOrUpdate(secondExtreme, 0);
		   		}
			}
			else
			{
				series_TA[4].add(ms, r.getDouble("LogCount"));
			}
		}
		else if(tmpPriority.compareToIgnoreCase("error")==0)
		{
			if(series_TA[5].getItemCount() > 0)
			{
	   			Second secondExtreme = (Second)series_TA[5].getNextTimePeriod().next();
	   			if(ms.getStart().equals(secondExtreme.getStart()))
		   		{
					series_TA[5].addOrUpdate(ms, r.getDouble("LogCount"));
		   		}
		   		else
		   		{
		   			series_TA[5].addOrUpdate(ms, r.getDouble("LogCount"));
		   			series_TA[5].addOrUpdate(secondExtreme, 0);
		   		}
			}
			else
			{
				series_TA[5].add(ms, r.getDouble("LogCount"));
			}
		}
		else if(tmpPriority.compareToIgnoreCase("notice")==0)
		{
			if(series_TA[6].getItemCount() > 0)
			{
	   			Second secondExtreme = (Second)series_TA[6].getNextTimePeriod().next();
	   			if(ms.getStart().equals(secondExtreme.getStart()))
		   		{
					series_TA[6].addOrUpdate(ms, r.getDouble("LogCount"));
		   		}
		   		else
		   		{
		   			series_TA[6].addOrUpdate(ms, r.getDouble("LogCount"));
		   			series_TA[6].addOrUpdate(secondExtreme, 0);
		   		}
			}
			else
			{
				series_TA[6].add(ms, r.getDouble("LogCount"));
			}
		}
		else if(tmpPriority.compareToIgnoreCase("debug")==0)
		{
			if(series_TA[7].getItemCount() > 0)
			{
	   			Second secondExtreme = (Second)series_TA[7].getNextTimePeriod().next();
	   			if(ms.getStart().equals(secondExtreme.getStart()))
		   		{
					series_TA[7].addOrUpdate(ms, r.getDouble("LogCount"));
		   		}
		   		else
		   		{
		   			series_TA[7].addOrUpdate(ms, r.getDouble("LogCount"));
		   			series_TA[7].addOrUpdate(secondExtreme, 0);
		   		}
			}
			else
			{
				series_TA[7].add(ms, r.getDouble("LogCount"));
			}
		}
		else
		{
			// A name that getTAPrioritiesFromID returned but that is not one of the eight handled
			// here is logged and dropped.
			GlobalOptions.GlobalLog.severe("Real time panel log lost: "+"Priority: "+tmpPriority+" Count: "+r.getInt("LogCount"));
		}
		return series_TA;
	}



	/**
	 * Application log loader called by loadRealTimeEventsNEW for index 1. It filters by the
	 * severity and log category boxes, passes -1 as the type index, and runs queries and Swing
	 * updates on the calling thread. Its row layout is the ten-value attack layout.
	 */
	public void loadRealTimeEvents_AD()
	 {
	 	if(jToggleButtonFreeze.isSelected())
		 {
		 	return;
		 }
	 	
	 	Date now = new Date();
	 	Hashtable res = new Hashtable();
			
		DatabaseAccess dbAccess = new DatabaseAccess();
		
		String priorities[] = {"Informational","Warning","Minor","Severe","Critical", };
		TimeSeries series [] = new TimeSeries[5];
		series[0] = new TimeSeries(RuntimeVars.getNativeLangString("PanelRealTime_info"), Second.class);
		series[1] = new TimeSeries(RuntimeVars.getNativeLangString("PanelRealTime_warning"), Second.class);
		series[2] = new TimeSeries("minor", Second.class);
		series[3] = new TimeSeries(RuntimeVars.getNativeLangString("PanelRealTime_severe"), Second.class);
		series[4] = new TimeSeries(RuntimeVars.getNativeLangString("PanelRealTime_critical"), Second.class);
		
		if (dbAccess.connect() == true)
		{
			String query = "";
			String priorityQuery = "";
	
			if(jCheckBoxCritical.isSelected()) priorityQuery+="Priority='critical' OR ";
			if(jCheckBoxSevere.isSelected()) priorityQuery+="Priority='severe' OR ";
			if(jCheckBoxMinor.isSelected()) priorityQuery+="Priority='minor' OR ";
			if(jCheckBoxWarning.isSelected()) priorityQuery+="Priority='warning' OR ";
			if(jCheckBoxInfo.isSelected()) priorityQuery+="Priority='info' OR ";
			if(priorityQuery.length()== 0) return;
			priorityQuery = " AND ("+ priorityQuery.substring(0,priorityQuery.length()-3) +") ";
			
			String logCategoryQuery = "";
	
			if(jCheckBoxAttack.isSelected()) logCategoryQuery+="LogCategory='1' OR ";
			if(jCheckBoxTA.isSelected()) logCategoryQuery+="LogCategory='2' OR ";
			if(jCheckBoxAPA.isSelected()) logCategoryQuery+="LogCategory='3' OR ";
			if(jCheckBoxAR.isSelected()) logCategoryQuery+="LogCategory='4' OR ";
			if(jCheckBoxTCP.isSelected()) logCategoryQuery+="LogCategory='5' OR ";
			if(logCategoryQuery.length()== 0) return;
			logCategoryQuery = " AND ("+ logCategoryQuery.substring(0,logCategoryQuery.length()-3) +") ";
			
			// -1 tells the builder no log type index applies. Type selection here comes only from
			// the LogCategory clause.
			res = DatabaseQueryBuilder.queryForPanelRealTimeLoadDataUsingTimeSeriesForInterval(jComboBoxTimePeriod.getSelectedIndex(), priorityQuery,logCategoryQuery,-1);
	 		query = ""+res.get("query");
	
	 		if(query.equals("")) 
	 		{
	 			res = null;
	    	    return;
			}
	 		
	 		GlobalOptions.GlobalLog.info("Real Time graph query is : " + query);
			
		   	try
		   	{
		   		
		   		ResultSet r = dbAccess.executeQuery( query);
		   		
		   		while(r.next())
		   		{
		   			String tmpPriority = r.getString("Priority");
		   			
		   			//Create a Second object to get a second resolution point
		   			Calendar c = Calendar.getInstance();
	 				c.setTime(r.getTimestamp("AttackTime"));
	 				Second ms = new Second(c.get(Calendar.SECOND), c.get(Calendar.MINUTE), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR));
	 				Second secondBefore = new Second(c.get(Calendar.SECOND)-1, c.get(Calendar.MINUTE), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR));
	 				
		   			if(tmpPriority.compareToIgnoreCase("info")==0)
					{
		   				if(series[0].getItemCount() > 0)
		   				{
		   					Calendar cExtreme = Calendar.getInstance();
		   					// secondExtreme is built from Calendar fields of the next period's
		   					// start with one added to the second field, in place of the next()
		   					// call that setSeries uses.
		   					cExtreme.setTime(series[0].getNextTimePeriod().getStart());
			   				Second secondExtreme = new Second(cExtreme.get(Calendar.SECOND)+1, cExtreme.get(Calendar.MINUTE), cExtreme.get(Calendar.HOUR_OF_DAY), cExtreme.get(Calendar.DAY_OF_MONTH), cExtreme.get(Calendar.MONTH) + 1, cExtreme.get(Calendar.YEAR));
			   				if(ms.getStart().equals(secondExtreme.getStart()))
				   			{
			   					series[0].addOrUpdate(ms, r.getDouble("LogCount"));
				   			}
				   			else
				   			{
				   				series[0].addOrUpdate(ms, r.getDouble("LogCount"));
				   				series[0].addOrUpdate(secondExtreme, 0);
				   			}
	 					}
	 					else
	 					{
							series[0].add(ms, r.getDouble("LogCount"));
	 					}
	 					if(series[0].getValue(secondBefore)==null)
	 					{
	 						series[0].add(secondBefore,0);
	 					}
		   			}
			   		
			   		else if(tmpPriority.compareToIgnoreCase("warning")==0)
					{
			   			if(series[1].getItemCount() > 0)
	 					{
	 						Calendar cExtreme = Calendar.getInstance();
	 	   					cExtreme.setTime(series[1].getNextTimePeriod().getStart());
	 		   				Second secondExtreme = new Second(cExtreme.get(Calendar.SECOND)+1, cExtreme.get(Calendar.MINUTE), cExtreme.get(Calendar.HOUR_OF_DAY), cExtreme.get(Calendar.DAY_OF_MONTH), cExtreme.get(Calendar.MONTH) + 1, cExtreme.get(Calendar.YEAR));
	 		   				if(ms.getStart().equals(secondExtreme.getStart()))
	 			   			{
			   				
	 		   					series[1].addOrUpdate(ms, r.getDouble("LogCount"));
	 			   			}
	 			   			else
	 			   			{
	 			   				series[1].addOrUpdate(ms, r.getDouble("LogCount"));
	 			   				series[1].addOrUpdate(secondExtreme, 0);
	 			   			}
	 					}
	 					else
	 					{
	 						series[1].add(ms, r.getDouble("LogCount"));
	 					}
			   		}
			   		
			   		else if(tmpPriority.compareToIgnoreCase("Minor")==0)
					{
			   			if(series[2].getItemCount() > 0)
	 					{
	 						Calendar cExtreme = Calendar.getInstance();
	 	   					cExtreme.setTime(series[2].getNextTimePeriod().getStart());
	 		   				Second secondExtreme = new Second(cExtreme.get(Calendar.SECOND)+1, cExtreme.get(Calendar.MINUTE), cExtreme.get(Calendar.HOUR_OF_DAY), cExtreme.get(Calendar.DAY_OF_MONTH), cExtreme.get(Calendar.MONTH) + 1, cExtreme.get(Calendar.YEAR));
	 		   				if(ms.getStart().equals(secondExtreme.getStart()))
	 			   			{
			   					series[2].addOrUpdate(ms, r.getDouble("LogCount"));
	 			   			}
	 			   			else
	 			   			{
	 			   				series[2].addOrUpdate(ms, r.getDouble("LogCount"));
	 			   				series[2].addOrUpdate(secondExtreme, 0);
	 			   			}
	 					}
	 					else
	 					{
							series[2].add(ms, r.getDouble("LogCount"));
	 					}
	 					if(series[2].getValue(secondBefore)==null)
	 					{
	 						series[2].add(secondBefore,0);
	 					}
			   		}
			   		
			   		else if(tmpPriority.compareToIgnoreCase("severe")==0)
					{
			   			if(series[3].getItemCount() > 0)
	 					{
	 						Calendar cExtreme = Calendar.getInstance();
	 	   					cExtreme.setTime(series[3].getNextTimePeriod().getStart());
	 		   				Second secondExtreme = new Second(cExtreme.get(Calendar.SECOND)+1, cExtreme.get(Calendar.MINUTE), cExtreme.get(Calendar.HOUR_OF_DAY), cExtreme.get(Calendar.DAY_OF_MONTH), cExtreme.get(Calendar.MONTH) + 1, cExtreme.get(Calendar.YEAR));
	 		   				if(ms.getStart().equals(secondExtreme.getStart()))
	 			   			{
			   					series[3].addOrUpdate(ms, r.getDouble("LogCount"));
	 			   			}
	 			   			else
	 			   			{
	 			   				series[3].addOrUpdate(ms, r.getDouble("LogCount"));
	 			   				series[3].addOrUpdate(secondExtreme, 0);
	 			   			}
	 					}
	 					else
	 					{
							series[3].add(ms, r.getDouble("LogCount"));
	 					}
	 					if(series[3].getValue(secondBefore)==null)
	 					{
	 						series[3].add(secondBefore,0);
	 					}
			   		}
			   		
	
			   		else if(tmpPriority.compareToIgnoreCase("critical")==0)
					{
			   			if(series[4].getItemCount() > 0)
	 					{
	 						Calendar cExtreme = Calendar.getInstance();
	 	   					cExtreme.setTime(series[4].getNextTimePeriod().getStart());
	 		   				Second secondExtreme = new Second(cExtreme.get(Calendar.SECOND)+1, cExtreme.get(Calendar.MINUTE), cExtreme.get(Calendar.HOUR_OF_DAY), cExtreme.get(Calendar.DAY_OF_MONTH), cExtreme.get(Calendar.MONTH) + 1, cExtreme.get(Calendar.YEAR));
	 		   				if(ms.getStart().equals(secondExtreme.getStart()))
	 			   			{
			   					series[4].addOrUpdate(ms, r.getDouble("LogCount"));
	 			   			}
	 			   			else
	 			   			{
	 			   				series[4].addOrUpdate(ms, r.getDouble("LogCount"));
	 			   				series[4].addOrUpdate(secondExtreme, 0);
	 			   			}
	 					}
	 					else
	 					{
							series[4].add(ms, r.getDouble("LogCount"));
	 					}
			   		}

			   		else
			   		{
			   			GlobalOptions.GlobalLog.severe("Real time panel log lost: "+"Priority: "+tmpPriority+" Count: "+r.getInt("LogCount"));
			   		}
		   		}
		   		
		   		r.close();
		   	
		   		query = DatabaseQueryBuilder.queryForPanelRealTimeLoadDataUsingTimeSeriesLogs((String)res.get("where"));
		   		GlobalOptions.GlobalLog.info("RT Logs query is: " + query);
		   	
		   		if(query.equals("")) 
		   		{
			   	    return;
		   		}
	 		
		   		r = dbAccess.executeQuery(query);
	 		
		   		// The table is cleared on the calling thread before the new rows are read, unlike
		   		// loadRealTimeEvents, which swaps rows on the event dispatch thread only once all
		   		// are read.
		   		model.setRowCount(0);
	 		
		   		while(r.next())
		   		{
		   	    	Vector row = new Vector();
		   	    	row.add(r.getString("LogID"));
		   	    	row.add(GlobalOptions.easyDateFormat(GlobalOptions.GlobalProp.getProperty("intoto.dateFormat","MM/dd/yyyy hh:mm:ss a"),r.getTimestamp("AttackTime")));
		   	    	
	 				
					row.add(r.getString("RuleName"));
		   	    	row.add(r.getString("RuleID"));
					
					 
		   	    	row.add(r.getString("SourceIP") + ":" + r.getInt("SourcePort"));
		   	    	row.add(r.getString("DestIP") + ":" + r.getInt("DestPort"));
		   	    	row.add(r.getString("Priority"));
	 				
		   	    	row.add(r.getString("ActionType"));
		   	    	row.add(RuntimeVars.getSensorFromID(r.getInt("SensorID")));
	 				row.add(RuntimeVars.getFamilyFromID(r.getInt("Family")));
	 				
	 				
	 				model.addRow(row);
		   		}
	 		
		   		r.close();
		   		dbAccess.disconnect();
	
		   		jPanelContent.setBackground(Color.white);
		   		
		   		
					//Set the boundaries of the TimeSeries arrays to the selected interval
		   		series = GraphUtils.setBounderies(series,now,Integer.parseInt(""+res.get("interval")));
					
		   		jPanelContent.removeAll();
		   		jPanelContent.add(GraphUtils.drawLineGraphPrioritiesUsingTimeSeries(priorities,series,RuntimeVars.getNativeLangString("Time"),RuntimeVars.getNativeLangString("No_of_Intrusions"),true,true), BorderLayout.CENTER);
		   		
		   		jPanelGraph.updateUI();
		   	}
		   	catch(SQLException ex)
		   	{
		   		ex.printStackTrace();
		   	}
		}
		
		res = null;
		series = null;
	}

    
	
	/**
	 * Attack log loader called by loadRealTimeEventsNEW for index 0. The steps match
	 * loadRealTimeEvents_AD: severity and category clauses, the count query folded into five
	 * series, then the row query, a table refill and a chart replacement on the calling thread.
	 */
	public void loadRealTimeEvents_Attack()
	 {
	 	if(jToggleButtonFreeze.isSelected())
		 {
		 	return;
		 }
	 	
	 	Date now = new Date();
	 	Hashtable res = new Hashtable();
			
		DatabaseAccess dbAccess = new DatabaseAccess();
		
		String priorities[] = {"Informational","Warning","Minor","Severe","Critical", };
		TimeSeries series [] = new TimeSeries[5];
		series[0] = new TimeSeries(RuntimeVars.getNativeLangString("PanelRealTime_info"), Second.class);
		series[1] = new TimeSeries(RuntimeVars.getNativeLangString("PanelRealTime_warning"), Second.class);
		series[2] = new TimeSeries("minor", Second.class);
		series[3] = new TimeSeries(RuntimeVars.getNativeLangString("PanelRealTime_severe"), Second.class);
		series[4] = new TimeSeries(RuntimeVars.getNativeLangString("PanelRealTime_critical"), Second.class);
		
		if (dbAccess.connect() == true)
		{
			String query = "";
			String priorityQuery = "";
	
			if(jCheckBoxCritical.isSelected()) priorityQuery+="Priority='critical' OR ";
			if(jCheckBoxSevere.isSelected()) priorityQuery+="Priority='severe' OR ";
			if(jCheckBoxMinor.isSelected()) priorityQuery+="Priority='minor' OR ";
			if(jCheckBoxWarning.isSelected()) priorityQuery+="Priority='warning' OR ";
			if(jCheckBoxInfo.isSelected()) priorityQuery+="Priority='info' OR ";
			if(priorityQuery.length()== 0) return;
			priorityQuery = " AND ("+ priorityQuery.substring(0,priorityQuery.length()-3) +") ";
			
			String logCategoryQuery = "";
	
			if(jCheckBoxAttack.isSelected()) logCategoryQuery+="LogCategory='1' OR ";
			if(jCheckBoxTA.isSelected()) logCategoryQuery+="LogCategory='2' OR ";
			if(jCheckBoxAPA.isSelected()) logCategoryQuery+="LogCategory='3' OR ";
			if(jCheckBoxAR.isSelected()) logCategoryQuery+="LogCategory='4' OR ";
			if(jCheckBoxTCP.isSelected()) logCategoryQuery+="LogCategory='5' OR ";
			if(logCategoryQuery.length()== 0) return;
			logCategoryQuery = " AND ("+ logCategoryQuery.substring(0,logCategoryQuery.length()-3) +") ";
			
			// The interval index is the time combo position, so the choice in the times array
			// decides the window of this query.
			res = DatabaseQueryBuilder.queryForPanelRealTimeLoadDataUsingTimeSeriesForInterval(jComboBoxTimePeriod.getSelectedIndex(), priorityQuery,logCategoryQuery,-1);
	 		query = ""+res.get("query");
	
	 		if(query.equals("")) 
	 		{
	 			res = null;
	    	    return;
			}
	 		
	 		GlobalOptions.GlobalLog.info("Real Time graph query is : " + query);
			
		   	try
		   	{
		   		
		   		ResultSet r = dbAccess.executeQuery( query);
		   		
		   		while(r.next())
		   		{
		   			String tmpPriority = r.getString("Priority");
		   			
		   			//Create a Second object to get a second resolution point
		   			Calendar c = Calendar.getInstance();
	 				c.setTime(r.getTimestamp("AttackTime"));
	 				Second ms = new Second(c.get(Calendar.SECOND), c.get(Calendar.MINUTE), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR));
	 				Second secondBefore = new Second(c.get(Calendar.SECOND)-1, c.get(Calendar.MINUTE), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR));
	 				
		   			if(tmpPriority.compareToIgnoreCase("info")==0)
					{
		   				if(series[0].getItemCount() > 0)
		   				{
		   					Calendar cExtreme = Calendar.getInstance();
		   					cExtreme.setTime(series[0].getNextTimePeriod().getStart());
			   				Second secondExtreme = new Second(cExtreme.get(Calendar.SECOND)+1, cExtreme.get(Calendar.MINUTE), cExtreme.get(Calendar.HOUR_OF_DAY), cExtreme.get(Calendar.DAY_OF_MONTH), cExtreme.get(Calendar.MONTH) + 1, cExtreme.get(Calendar.YEAR));
			   				if(ms.getStart().equals(secondExtreme.getStart()))
				   			{
			   					series[0].addOrUpdate(ms, r.getDouble("LogCount"));
				   			}
				   			else
				   			{
				   				series[0].addOrUpdate(ms, r.getDouble("LogCount"));
				   				series[0].addOrUpdate(secondExtreme, 0);
				   			}
	 					}
	 					else
	 					{
							series[0].add(ms, r.getDouble("LogCount"));
	 					}
	 					if(series[0].getValue(secondBefore)==null)
	 					{
	 						series[0].add(secondBefore,0);
	 					}
		   			}
			   		
			   		else if(tmpPriority.compareToIgnoreCase("warning")==0)
					{
			   			if(series[1].getItemCount() > 0)
	 					{
	 						Calendar cExtreme = Calendar.getInstance();
	 	   					cExtreme.setTime(series[1].getNextTimePeriod().getStart());
	 		   				Second secondExtreme = new Second(cExtreme.get(Calendar.SECOND)+1, cExtreme.get(Calendar.MINUTE), cExtreme.get(Calendar.HOUR_OF_DAY), cExtreme.get(Calendar.DAY_OF_MONTH), cExtreme.get(Calendar.MONTH) + 1, cExtreme.get(Calendar.YEAR));
	 		   				if(ms.getStart().equals(secondExtreme.getStart()))
	 			   			{
			   				
	 		   					series[1].addOrUpdate(ms, r.getDouble("LogCount"));
	 			   			}
	 			   			else
	 			   			{
	 			   				series[1].addOrUpdate(ms, r.getDouble("LogCount"));
	 			   				series[1].addOrUpdate(secondExtreme, 0);
	 			   			}
	 					}
	 					else
	 					{
	 						series[1].add(ms, r.getDouble("LogCount"));
	 					}
			   		}
			   		
			   		else if(tmpPriority.compareToIgnoreCase("Minor")==0)
					{
			   			if(series[2].getItemCount() > 0)
	 					{
	 						Calendar cExtreme = Calendar.getInstance();
	 	   					cExtreme.setTime(series[2].getNextTimePeriod().getStart());
	 		   				Second secondExtreme = new Second(cExtreme.get(Calendar.SECOND)+1, cExtreme.get(Calendar.MINUTE), cExtreme.get(Calendar.HOUR_OF_DAY), cExtreme.get(Calendar.DAY_OF_MONTH), cExtreme.get(Calendar.MONTH) + 1, cExtreme.get(Calendar.YEAR));
	 		   				if(ms.getStart().equals(secondExtreme.getStart()))
	 			   			{
			   					series[2].addOrUpdate(ms, r.getDouble("LogCount"));
	 			   			}
	 			   			else
	 			   			{
	 			   				series[2].addOrUpdate(ms, r.getDouble("LogCount"));
	 			   				series[2].addOrUpdate(secondExtreme, 0);
	 			   			}
	 					}
	 					else
	 					{
							series[2].add(ms, r.getDouble("LogCount"));
	 					}
	 					if(series[2].getValue(secondBefore)==null)
	 					{
	 						series[2].add(secondBefore,0);
	 					}
			   		}
			   		
			   		else if(tmpPriority.compareToIgnoreCase("severe")==0)
					{
			   			if(series[3].getItemCount() > 0)
	 					{
	 						Calendar cExtreme = Calendar.getInstance();
	 	   					cExtreme.setTime(series[3].getNextTimePeriod().getStart());
	 		   				Second secondExtreme = new Second(cExtreme.get(Calendar.SECOND)+1, cExtreme.get(Calendar.MINUTE), cExtreme.get(Calendar.HOUR_OF_DAY), cExtreme.get(Calendar.DAY_OF_MONTH), cExtreme.get(Calendar.MONTH) + 1, cExtreme.get(Calendar.YEAR));
	 		   				if(ms.getStart().equals(secondExtreme.getStart()))
	 			   			{
			   					series[3].addOrUpdate(ms, r.getDouble("LogCount"));
	 			   			}
	 			   			else
	 			   			{
	 			   				series[3].addOrUpdate(ms, r.getDouble("LogCount"));
	 			   				series[3].addOrUpdate(secondExtreme, 0);
	 			   			}
	 					}
	 					else
	 					{
							series[3].add(ms, r.getDouble("LogCount"));
	 					}
	 					if(series[3].getValue(secondBefore)==null)
	 					{
	 						series[3].add(secondBefore,0);
	 					}
			   		}
			   		
	
			   		else if(tmpPriority.compareToIgnoreCase("critical")==0)
					{
			   			if(series[4].getItemCount() > 0)
	 					{
	 						Calendar cExtreme = Calendar.getInstance();
	 	   					cExtreme.setTime(series[4].getNextTimePeriod().getStart());
	 		   				Second secondExtreme = new Second(cExtreme.get(Calendar.SECOND)+1, cExtreme.get(Calendar.MINUTE), cExtreme.get(Calendar.HOUR_OF_DAY), cExtreme.get(Calendar.DAY_OF_MONTH), cExtreme.get(Calendar.MONTH) + 1, cExtreme.get(Calendar.YEAR));
	 		   				if(ms.getStart().equals(secondExtreme.getStart()))
	 			   			{
			   					series[4].addOrUpdate(ms, r.getDouble("LogCount"));
	 			   			}
	 			   			else
	 			   			{
	 			   				series[4].addOrUpdate(ms, r.getDouble("LogCount"));
	 			   				series[4].addOrUpdate(secondExtreme, 0);
	 			   			}
	 					}
	 					else
	 					{
							series[4].add(ms, r.getDouble("LogCount"));
	 					}
			   		}

			   		else
			   		{
			   			GlobalOptions.GlobalLog.severe("Real time panel log lost: "+"Priority: "+tmpPriority+" Count: "+r.getInt("LogCount"));
			   		}
		   		}
		   		
		   		r.close();
		   	
		   		// The row query reuses the "where" entry of res. If the count query was skipped,
		   		// this line is not reached.
		   		query = DatabaseQueryBuilder.queryForPanelRealTimeLoadDataUsingTimeSeriesLogs((String)res.get("where"));
		   		GlobalOptions.GlobalLog.info("RT Logs query is: " + query);
		   	
		   		if(query.equals("")) 
		   		{
			   	    return;
		   		}
	 		
		   		r = dbAccess.executeQuery(query);
	 		
		   		model.setRowCount(0);
	 		
		   		while(r.next())
		   		{
		   	    	Vector row = new Vector();
		   	    	row.add(r.getString("LogID"));
		   	    	row.add(GlobalOptions.easyDateFormat(GlobalOptions.GlobalProp.getProperty("intoto.dateFormat","MM/dd/yyyy hh:mm:ss a"),r.getTimestamp("AttackTime")));
		   	    	

					row.add(r.getString("RuleName"));
		   	    	row.add(r.getString("RuleID"));
					
					
		   	    	row.add(r.getString("SourceIP") + ":" + r.getInt("SourcePort"));
		   	    	row.add(r.getString("DestIP") + ":" + r.getInt("DestPort"));
		   	    	row.add(r.getString("Priority"));
	 				
		   	    	row.add(r.getString("ActionType"));
		   	    	row.add(RuntimeVars.getSensorFromID(r.getInt("SensorID")));
	 				row.add(RuntimeVars.getFamilyFromID(r.getInt("Family")));
	 				
	 				
	 				model.addRow(row);
		   		}
	 		
		   		r.close();
		   		dbAccess.disconnect();
	
		   		jPanelContent.setBackground(Color.white);
		   		
		   		
					//Set the boundaries of the TimeSeries arrays to the selected interval
		   		series = GraphUtils.setBounderies(series,now,Integer.parseInt(""+res.get("interval")));
					
		   		jPanelContent.removeAll();
		   		jPanelContent.add(GraphUtils.drawLineGraphPrioritiesUsingTimeSeries(priorities,series,RuntimeVars.getNativeLangString("Time"),RuntimeVars.getNativeLangString("No_of_Intrusions"),true,true), BorderLayout.CENTER);
		   		
		   		jPanelGraph.updateUI();
		   	}
		   	catch(SQLException ex)
		   	{
		   		ex.printStackTrace();
		   	}
		}
		
		res = null;
		series = null;
	}

   
	
	

	/**
	 * loadData returns as soon as the worker starts, so this busy cursor lasts only a moment. The
	 * worker sets and resets its own busy cursor around the load.
	 */
	void jButtonRefresh_actionPerformed(ActionEvent e) 
	{
		RuntimeVars.setBusyCursor();
		loadData();
		RuntimeVars.setDefaultCursor();
	}

	/**
	 * Asks the main frame to remove this panel from its panes.
	 */
	void jButtonOk_actionPerformed(ActionEvent e) 
	{
		RuntimeVars.frameMain.removePane(this);
	}

	/**
	 * Every selection change reloads. The combo is disabled while Freeze is on, so it cannot
	 * trigger loads then.
	 */
	void jComboBoxTimePeriod_actionPerformed(ActionEvent e) 
	{
		RuntimeVars.setBusyCursor();
		loadData();
		RuntimeVars.setDefaultCursor();
	}

	
	/**
	 * Stores the log type for the row layout, then switches the visible priority boxes before
	 * loading. Index 1 stores AttackLogs, so application rows use the rule name and rule ID
	 * columns. This handler stays enabled under Freeze, but the load then returns at once.
	 */
	void jComboBoxLogTypes_actionPerformed(ActionEvent e) 
	{
		RuntimeVars.setBusyCursor();
		
		int logType = jComboBoxLogTypes.getSelectedIndex();
		
		if(logType ==0)
		{
			RuntimeVars.LogTypeInRealTime = RuntimeVars.AttackLogs;
		}
		else if(logType ==1)
		{
			RuntimeVars.LogTypeInRealTime = RuntimeVars.AttackLogs;
		}
		else if(logType ==2)
		{
			RuntimeVars.LogTypeInRealTime = RuntimeVars.TrafficAnomalyLogs;
		}
		else if(logType ==3)
		{
			RuntimeVars.LogTypeInRealTime = RuntimeVars.ProtocolAnomalyLogs;
			
		}
		
		loadjPanelFilterByPriority(logType);
		loadData();
		RuntimeVars.setDefaultCursor();
		
	}

		/**
		 * Traffic anomaly, index 2, shows its five extra boxes and hides Severe and Minor.
		 * Critical, Warning and Info stay visible because both sets share them. Hiding a box does
		 * not change whether it is selected.
		 */
		void loadjPanelFilterByPriority(int LogType)
		{
			if(LogType ==2)
			{
				//visible
				jCheckBoxEmergency.setVisible(true);
				jCheckBoxAlert.setVisible(true);
				jCheckBoxError.setVisible(true);
				jCheckBoxNotice.setVisible(true);
				jCheckBoxDebug.setVisible(true);
				jCheckBoxSevere.setVisible(false);
				jCheckBoxMinor.setVisible(false);
				
			}
			else
			{
				//invisible
				jCheckBoxEmergency.setVisible(false);
				jCheckBoxAlert.setVisible(false);
				jCheckBoxError.setVisible(false);
				jCheckBoxNotice.setVisible(false);
				jCheckBoxDebug.setVisible(false);
				jCheckBoxSevere.setVisible(true);
				jCheckBoxMinor.setVisible(true);
			}
		}
	/**
	 * Space opens the same detail dialog as a double-click, for the selected row.
	 */
	void jTableMessages_keyPressed(KeyEvent e) 
	{
		if(e.getKeyCode() == KeyEvent.VK_SPACE)
		{
			logPopup();
		}
	}
	
	/**
	 * Sets RuntimeVars.LogType from the log type index, with index 1 mapped to AppDetectionLogs.
	 * logPopupOLD calls it.
	 */
	void setLogType()
	{
		int logType = jComboBoxLogTypes.getSelectedIndex();
		
		if(logType ==0)
		{
			RuntimeVars.LogType = RuntimeVars.AttackLogs;
		}
		else if(logType ==1)
		{
			RuntimeVars.LogType = RuntimeVars.AppDetectionLogs;
		}
		else if(logType ==2)
		{
			RuntimeVars.LogType = RuntimeVars.TrafficAnomalyLogs;
		}
		else if(logType ==3)
		{
			RuntimeVars.LogType = RuntimeVars.ProtocolAnomalyLogs;
		}
	}
	
	/**
	 * Opens a detail dialog for the selected row. Column 0 must hold a log ID that still exists,
	 * or the table is reloaded. The family in column 9 and the rule ID in column 3 choose between
	 * the traffic anomaly dialog and the rule-based dialog. Any exception ends the method
	 * silently.
	 */
	void logPopupOLD()
	{
		
		setLogType();
		
		int rowSelected = jTableMessages.getSelectedRow();
		
		if(rowSelected == -1) return;
		try
		{
			String logId = jTableMessages.getValueAt(rowSelected, 0)+"";
			
			if(logId.equals("") || logId == null)
			{
				jButtonRefresh_actionPerformed(null);
				return;
			} 
			
			Logs log = new Logs();
			if(!log.retrieveByKey(Integer.parseInt(logId)))
			{
				jButtonRefresh_actionPerformed(null);
				return;			
			}
			
			String ruleId = jTableMessages.getValueAt(rowSelected, 3)+"";
			String family = (String)jTableMessages.getValueAt(rowSelected, 9);
			
			GlobalOptions.GlobalLog.info("****  RuleID is : "+ruleId + " Family is : " + family);
			
			// A family whose text contains "Traffic Anomaly" opens the traffic anomaly dialog,
			// except for four listed rule IDs, which go to the rule lookup path like all other
			// families.
			if((family.trim().indexOf("Traffic Anomaly") != -1)&&((!ruleId.trim().equals("199999"))&&(!ruleId.trim().equals("200000"))&&(!ruleId.trim().equals("299998"))&&(!ruleId.trim().equals("299999"))))
			{				
				DialogTAAttackLogPopup dlp= new DialogTAAttackLogPopup(RuntimeVars.frameMain,RuntimeVars.getNativeLangString("Log_Details"),false);
				dlp.loadData(logId);
				dlp.setVisible(true);
			}
			else
			{
				String sensorID = "";
				int intotoID = 0;
				sensorID = log.getSensorid() + "";
				intotoID = log.getRuleid();
	
				Rules rule = new Rules();
				rule.setSensorID(sensorID +"");
				
				if(rule.retrieveByKey(intotoID))
				{
					DialogLogPopup dlp = new DialogLogPopup(RuntimeVars.frameMain,RuntimeVars.getNativeLangString("Log_Details"),false);
					dlp.loadData(logId);
					dlp.setVisible(true);
				}
				else
				{
					new DialogOk(
						RuntimeVars.frameMain,
						RuntimeVars.getNativeLangString("DialogLogPopup_Rule_Not_Found_Title"),
						RuntimeVars.getNativeLangString("DialogLogPopup_Rule_Not_Found_Msg"),
						true
						).setVisible(true);
				}
			}
		}
		catch(Exception ex)
		{
		    return;	
		}
		
	}
	
	
	/**
	 * Detail popup for attack and protocol anomaly rows. A missing or unknown log ID reloads the
	 * table. Traffic anomaly families, except four listed rule IDs, open DialogTAAttackLogPopup.
	 * Other rows open DialogLogPopup only if the log's rule exists for its sensor.
	 */
	void logPopup_Attack()
	{
		int rowSelected = jTableMessages.getSelectedRow();
		
		if(rowSelected == -1) return;
		try
		{
			String logId = jTableMessages.getValueAt(rowSelected, 0)+"";
			
			if(logId.equals("") || logId == null)
			{
				jButtonRefresh_actionPerformed(null);
				return;
			} 
			
			Logs log = new Logs();
			// parseInt on the column 0 text throws for a non-numeric ID, and the catch below turns
			// that into an error dialog.
			if(!log.retrieveByKey(Integer.parseInt(logId)))
			{
				jButtonRefresh_actionPerformed(null);
				return;			
			}
			
			String ruleId = jTableMessages.getValueAt(rowSelected, 3)+"";
			// The family cell is cast to String. Application rows and attack rows both place the
			// family name from getFamilyFromID here.
			String family = (String)jTableMessages.getValueAt(rowSelected, 9);
			
			GlobalOptions.GlobalLog.info("****  RuleID is : "+ruleId + " Family is : " + family);
			
			if((family.trim().indexOf("Traffic Anomaly") != -1)&&((!ruleId.trim().equals("199999"))&&(!ruleId.trim().equals("200000"))&&(!ruleId.trim().equals("299998"))&&(!ruleId.trim().equals("299999"))))
			{				
				DialogTAAttackLogPopup dlp= new DialogTAAttackLogPopup(RuntimeVars.frameMain,RuntimeVars.getNativeLangString("Log_Details"),false);
				dlp.loadData(logId);
				dlp.setVisible(true);
			}
			else
			{
				// The rule lookup uses the sensor ID and rule ID from the stored log record, not
				// the table cells, so a sensor column hidden in single sensor mode does not
				// matter.
				String sensorID = "";
				int intotoID = 0;
				sensorID = log.getSensorid() + "";
				intotoID = log.getRuleid();
	
				Rules rule = new Rules();
				rule.setSensorID(sensorID +"");
				
				if(rule.retrieveByKey(intotoID))
				{
					DialogLogPopup dlp = new DialogLogPopup(RuntimeVars.frameMain,RuntimeVars.getNativeLangString("Log_Details"),false);
					dlp.loadData(logId);
					dlp.setVisible(true);
				}
				else
				{
					new DialogOk(
						RuntimeVars.frameMain,
						RuntimeVars.getNativeLangString("DialogLogPopup_Rule_Not_Found_Title"),
						RuntimeVars.getNativeLangString("DialogLogPopup_Rule_Not_Found_Msg"),
						true
						).setVisible(true);
				}
			}
		}
		catch(Exception ex)
		{
		    // Every exception ends the popup with an error message, including a non-numeric log
		    // ID from parseInt or a family cell that is null or not a String.
		    ex.printStackTrace();
		    new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Log_Details"), ex.toString(), true).setVisible(true);
		    return;	
		}
		
	}

    /**
     * Traffic anomaly popup. It only checks that the log ID in column 0 still exists before
     * opening DialogTAAttackLogPopup. A missing log reloads the table, and exceptions are printed
     * and ignored.
     */
    void logPopup_TA()
	{
		int rowSelected = jTableMessages.getSelectedRow();
		
		if(rowSelected == -1) return;
		try
		{
			String logId = jTableMessages.getValueAt(rowSelected, 0)+"";
			
			if(logId.equals("") || logId == null)
			{
				jButtonRefresh_actionPerformed(null);
				return;
			} 
			
			Logs log = new Logs();
			if(log.retrieveByKey(Integer.parseInt(logId)))
			{
				DialogTAAttackLogPopup dlp= new DialogTAAttackLogPopup(RuntimeVars.frameMain,RuntimeVars.getNativeLangString("Log_Details"),false);
				dlp.loadData(logId);
				dlp.setVisible(true);
				
			}
			else
			{
				jButtonRefresh_actionPerformed(null);
				return;			
			}
			
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		    return;	
		}
		
	}
	
    /**
     * Application log popup. It opens DialogLogPopup for any log ID found and does no rule lookup,
     * unlike logPopup_Attack.
     */
    void logPopup_AD()
	{
		int rowSelected = jTableMessages.getSelectedRow();
		
		if(rowSelected == -1) return;
		try
		{
			String logId = jTableMessages.getValueAt(rowSelected, 0)+"";
			
			if(logId.equals("") || logId == null)
			{
				jButtonRefresh_actionPerformed(null);
				return;
			} 
			
			Logs log = new Logs();
			if(log.retrieveByKey(Integer.parseInt(logId)))
			{
				DialogLogPopup dlp = new DialogLogPopup(RuntimeVars.frameMain,RuntimeVars.getNativeLangString("Log_Details"),false);
				dlp.loadData(logId);
				dlp.setVisible(true);
			}
			else
			{
				jButtonRefresh_actionPerformed(null);
				return;			
			}
			
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		    return;	
		}
		
	}
	
	/**
	 * Chooses the popup by log type index and sets RuntimeVars.LogType just before. Index 1 stores
	 * AttackLogs but uses the application dialog, and index 3, protocol anomaly, reuses the attack
	 * path.
	 */
	void logPopup()
	{
		int logType = jComboBoxLogTypes.getSelectedIndex();
		
		if(logType ==0)
		{
			RuntimeVars.LogType = RuntimeVars.AttackLogs;
			logPopup_Attack();
		}
		else if(logType ==1)
		{
			RuntimeVars.LogType = RuntimeVars.AttackLogs;
			logPopup_AD();
		}
		else if(logType ==2)
		{
			RuntimeVars.LogType = RuntimeVars.TrafficAnomalyLogs;
			logPopup_TA();
		}
		else if(logType ==3)
		{
			RuntimeVars.LogType = RuntimeVars.ProtocolAnomalyLogs;
			logPopup_Attack();
		}
		
		
	}
	
	
	/**
	 * A middle or right button shows the trace menu at the click point and leaves the table
	 * selection as it was. A left double-click opens the detail popup. A single left click does
	 * nothing here.
	 */
	void jTableMessages_mouseClicked(MouseEvent e) 
	{
		int nModifier = e.getModifiers();
		
		if((nModifier & InputEvent.BUTTON2_MASK)!=0 || (nModifier & InputEvent.BUTTON3_MASK)!=0)
		{
			JTable table = (JTable)e.getSource();
	        jPopupMenuTable.show(table, e.getX(), e.getY());
		}
		else
		{
			if(e.getClickCount() == 2)
			{
				logPopup();
			}
		}
	}

	/**
	 * Trace type 1 reads the source column, 4.
	 */
	void jMenuItemTraceSourceIP_actionPerformed(ActionEvent e) 
	{
		TraceIPAddress(1);
	}

	/**
	 * Trace type 2 reads the destination column, 5.
	 */
	void jMenuItemTraceDestIP_actionPerformed(ActionEvent e) 
	{
		TraceIPAddress(2);
	}


	private void TraceIPAddress(int traceType) 
	{
		int row = 0;
		row =  jTableMessages.getSelectedRow();
		
		if(jTableMessages.getSelectedRowCount() == 1)
		{
			if(traceType == 1)
			{
				IPAddress = jTableMessages.getValueAt(row,4).toString();
			}
			else if (traceType == 2)
			{
				IPAddress = jTableMessages.getValueAt(row,5).toString();
			}
			
			// Strip the port
			IPAddress = IPAddress.substring(0, IPAddress.indexOf(":"));
			
			ipAddress = new DialogIPTrace(false, IPAddress);
			// Each trace thread keeps its own address and dialog.
			final String traceAddress = IPAddress;
			// Copied into final locals so the anonymous Runnable can use them, and so a second
			// trace started before the first finishes cannot change the first thread's address or
			// dialog.
			final DialogIPTrace traceDialog = ipAddress;
			
			try
			{
				Thread thr = new Thread(new Runnable() 
				{
					public void run()
					{
						RuntimeVars.setBusyCursor();
						String details = DialogIPTrace.ResolveIP(traceAddress,"whois.internic.net");
						RuntimeVars.setDefaultCursor();
						
						if(details.equalsIgnoreCase("error"))
						{
							details = RuntimeVars.getNativeLangString("Cannot_Trace_IP_Error");
						}
						else if(details.equalsIgnoreCase("proxy"))
						{
							details = RuntimeVars.getNativeLangString("Trace_IP_Error");
						}
						else if(details.equalsIgnoreCase("timeout"))
						{
							details = RuntimeVars.getNativeLangString("Trace_IP_Timeout");
						}
							// These updates run on the trace thread itself, not through
							// SwingUtilities.invokeLater.
							IPDetails = details;
							traceDialog.editor.setText(details);
							traceDialog.TraceFrame.setVisible(true);
							
						}
				 
				});
				thr.start();
			}
			catch(Exception ee)
			{
				RuntimeVars.setDefaultCursor();
				return;
			}
			
			// Runs right after the thread starts, not when it ends. The trace thread sets the busy
			// cursor itself and resets it when the lookup returns.
			RuntimeVars.setDefaultCursor();
		}
		else
		{
			new DialogOk(
				RuntimeVars.frameMain,
				RuntimeVars.getNativeLangString("Inline_IPS_Manager_")+RuntimeVars.getNativeLangString("Trace_IP"),
				RuntimeVars.getNativeLangString("Error_Select_a_row"),
				true
				).setVisible(true);
			
		}
	}

	/**
	 * Freeze disables Refresh and the time combo and relabels the toggle as unfreeze. Unfreezing
	 * re-enables both but does not reload. The loaders check isSelected() on this toggle
	 * themselves.
	 */
	void jToggleButtonFreeze_actionPerformed(ActionEvent e) 
	{
		if(jToggleButtonFreeze.isSelected())
		{
			jButtonRefresh.setEnabled(false);
			jComboBoxTimePeriod.setEnabled(false);
			jToggleButtonFreeze.setText(RuntimeVars.getNativeLangString("jToggleButtonUnFreeze_Text"));
		}
		else
		{
			jButtonRefresh.setEnabled(true);
			jComboBoxTimePeriod.setEnabled(true);
			jToggleButtonFreeze.setText(RuntimeVars.getNativeLangString("jToggleButtonFreeze_Text"));
		}
	}
	
	
	
	//======Helper Functions===========
	private void validateGenerate()
	{    
		// Warns with a modal dialog when no priority box that counts for the current log type is
		// selected. Index 2 checks all eight traffic anomaly boxes, and other types check the five
		// severity boxes. It changes no selection, and the loaders return on an empty clause by
		// themselves.
		if(jComboBoxLogTypes.getSelectedIndex()==2)
		{
			if(!jCheckBoxEmergency.isSelected() && !jCheckBoxAlert.isSelected()&& !jCheckBoxCritical.isSelected()&& !jCheckBoxError.isSelected()&& !jCheckBoxWarning.isSelected()&& !jCheckBoxNotice.isSelected()&& !jCheckBoxInfo.isSelected()&& !jCheckBoxDebug.isSelected()) 
			{
				new DialogOk(
						RuntimeVars.frameMain,
						RuntimeVars.getNativeLangString("Severity_Not_Selected_Title"),
						RuntimeVars.getNativeLangString("Severity_Not_Selected_Msg"),
						true
						).setVisible(true);
		    }
		}
		else
		{
			if(!jCheckBoxCritical.isSelected() && !jCheckBoxSevere.isSelected()&& !jCheckBoxMinor.isSelected()&& !jCheckBoxWarning.isSelected()&& !jCheckBoxInfo.isSelected()) 
			{
				new DialogOk(
						RuntimeVars.frameMain,
						RuntimeVars.getNativeLangString("Severity_Not_Selected_Title"),
						RuntimeVars.getNativeLangString("Severity_Not_Selected_Msg"),
						true
						).setVisible(true);
		    }
		}
	}
	
	private void validateLogCategoryGenerate()
	{    
		
			// Same kind of warning for the five log category boxes. Their state is read only by
			// the loaders that build a LogCategory clause.
			if(!jCheckBoxAttack.isSelected() && !jCheckBoxTA.isSelected()&& !jCheckBoxAPA.isSelected()&& !jCheckBoxAR.isSelected()&& !jCheckBoxTCP.isSelected()) 
			{
				new DialogOk(
						RuntimeVars.frameMain,
						RuntimeVars.getNativeLangString("LogCategory_Not_Selected_Title"),
						RuntimeVars.getNativeLangString("LogCategory_Not_Selected_Msg"),
						true
						).setVisible(true);
		    }
	}
	

	
	
	/**
	 * Each priority box handler only validates. The chart changes only at the next load.
	 */
	void jCheckBoxCritical_actionPerformed(ActionEvent e) 
	{
		validateGenerate();
	}

	void jCheckBoxEmergency_actionPerformed(ActionEvent e) 
	{
		validateGenerate();
	}
	
	void jCheckBoxAlert_actionPerformed(ActionEvent e) 
	{
		validateGenerate();
	}	
	
	void jCheckBoxError_actionPerformed(ActionEvent e) 
	{
		validateGenerate();
	}
	
	void jCheckBoxNotice_actionPerformed(ActionEvent e) 
	{
		validateGenerate();
	}
	
	void jCheckBoxDebug_actionPerformed(ActionEvent e) 
	{
		validateGenerate();
	}
	
	void jCheckBoxSevere_actionPerformed(ActionEvent e) 
	{
		validateGenerate();
	}

	void jCheckBoxMinor_actionPerformed(ActionEvent e) 
	{
		validateGenerate();
	}

	void jCheckBoxWarning_actionPerformed(ActionEvent e) 
	{
		validateGenerate();
	}

	void jCheckBoxInfo_actionPerformed(ActionEvent e) 
	{
		validateGenerate();
	}
	
	/**
	 * Category box handlers validate only, as the priority ones do.
	 */
	void jCheckBoxAttack_actionPerformed(ActionEvent e) 
	{
		validateLogCategoryGenerate();
	}

	void jCheckBoxTA_actionPerformed(ActionEvent e) 
	{
		validateLogCategoryGenerate();
	}
	
	
	void jCheckBoxAPA_actionPerformed(ActionEvent e) 
	{
		validateLogCategoryGenerate();
	}
	
	void jCheckBoxAR_actionPerformed(ActionEvent e) 
	{
		validateLogCategoryGenerate();
	}

	void jCheckBoxTCP_actionPerformed(ActionEvent e) 
	{
		validateLogCategoryGenerate();
	}
}
