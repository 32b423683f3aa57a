/*
 * Shows the rules found by a search in a table with a hidden id column, a checkbox choice column
 * and a name column, and renders the picked rule's description and definition as HTML in a
 * read-only pane below the table. loadData fills the table and shows the first row. Clicks on rows
 * update the pane or open a FrameUserDef editor, and the Open button opens an editor for each
 * checked row. The table model, table, info pane and sensor id are static, so every instance of
 * the dialog reads and writes the same ones, and a later loadData replaces the rows of an earlier
 * one. Category 14 rules get a read-only notice instead of an editor when opened through Open, and
 * a checked one is unchecked when clicked.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.FTable;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Rules;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.gui.userDef.FrameUserDef;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.Utility;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JToggleButton;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

public class DialogSearchRes extends JDialog {
	JPanel panelSearch = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	Border border1;
	JLabel jLabelTitle = new JLabel();
	boolean delete = false;
	JPanel jPanelBottomRuleInfo = new JPanel();
	CommandButton jButtonOpen = new CommandButton();
	JPanel jPanelControl = new JPanel();
	JPanel jPanelSelection = new JPanel();
	FlowLayout flowLayout2 = new FlowLayout();
	JRadioButton jRadioButtonAll = new JRadioButton();
	JRadioButton jRadioButtonNone = new JRadioButton();
	ButtonGroup radiogroup = new ButtonGroup();
	/**
	 * Sensor whose rules are listed; set by loadData and passed as a string to each Rules object
	 * before retrieveByKey, so it must be set before any row is clicked or opened.
	 */
	public static int sensorID = 0;
	JPanel jPanelRuleInfo = new JPanel();
	JScrollPane jScrollPaneRuleInfo = new JScrollPane();
	Border border2;
	BorderLayout borderLayout4 = new BorderLayout();
	XYLayout xYLayout1 = new XYLayout();
	/**
	 * Static so that the static loadRule can write into it; every dialog instance shares this one
	 * pane.
	 */
	static JEditorPane jEditorPaneRuleInfo = new JEditorPane();
	VerticalFlowLayout verticalFlowLayout2 = new VerticalFlowLayout();
	XYLayout xYLayout2 = new XYLayout();
	CommandButton jButtonClose = new CommandButton();
	/**
	 * Shared by all instances: column 0 holds the rule id as a string, column 1 the choice as "0"
	 * or "1", and column 2 the shown text built from name and id.
	 */
	public static DefaultTableModel model = new DefaultTableModel();
	/**
	 * Also static, so its mouse listeners outlive each dialog; jbInit swaps out the row-click
	 * adapter of an earlier dialog.
	 */
	public static FTable jTableList = new FTable(model);
	JScrollPane jScrollPaneTable = new JScrollPane();
	BorderLayout borderLayout1 = new BorderLayout();
	
	JToggleButton jToggleButtonEnable = new JToggleButton();
	CommandButton jButtonDelete = new CommandButton();
	
	/**
	 * Builds the components, moves the dialog through GlobalOptions and packs it; any failure
	 * during setup is only printed and the constructor still returns.
	 */
	public DialogSearchRes(Frame frame, String title, boolean modal) {
		super(frame, title, modal);
		try {
			jbInit();
			GlobalOptions.ChangeDialogLocation(this);
			pack();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * No owner frame, localized title, modal: setVisible(true) then blocks until the dialog is
	 * disposed, so rows have to be loaded before it is shown.
	 */
	public DialogSearchRes() {
		this(null, RuntimeVars.getNativeLangString("DialogSearchRes_Title"), true);
	}

	/**
	 * Sets up components, listeners and layout in one pass; the table columns are created only on
	 * the first call across all instances, because the model is static.
	 */
	private void jbInit() throws Exception {
		border1 = BorderFactory.createEmptyBorder(12, 12, 12, 12);
		border2 = BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(SystemColor.controlText, 1), border2);
		panelSearch.setLayout(verticalFlowLayout2);
		flowLayout2.setAlignment(FlowLayout.LEFT);
		flowLayout2.setHgap(0);
		flowLayout2.setVgap(0);
		getContentPane().setLayout(borderLayout2);
		panelSearch.setBorder(border1);
		panelSearch.setPreferredSize(new Dimension(559, 530));
		panelSearch.setToolTipText(RuntimeVars.getNativeLangString("DialogSearchRes_panelSearch_ToolTipText"));

		jPanelSelection.setToolTipText(RuntimeVars.getNativeLangString("DialogSearchRes_jPanelSelection_ToolTipText"));
		jLabelTitle.setToolTipText(RuntimeVars.getNativeLangString("DialogSearchRes_jTableList_ToolTipText"));
		jLabelTitle.setText(RuntimeVars.getNativeLangString("DialogSearchRes_jLabelTitle_Text"));
		jPanelBottomRuleInfo.setMinimumSize(new Dimension(103, 280));
		jPanelBottomRuleInfo.setPreferredSize(new Dimension(527, 320));
		jPanelBottomRuleInfo.setLayout(borderLayout4);
		jScrollPaneTable.setMaximumSize(new Dimension(32767, 32767));
		jScrollPaneTable.setPreferredSize(new Dimension(500, 150));
		jButtonOpen.setToolTipText(RuntimeVars.getNativeLangString("DialogSearchRes_jButtonOpen_ToolTipText"));
		jButtonOpen.setIcon(new ImageIcon(DialogSearchRes.class
				.getResource(RuntimeVars.getNativeLangString("DialogSearchRes_jButtonOpen_Icon"))));
		jButtonOpen.setMnemonic(RuntimeVars.getNativeLangString("DialogSearchRes_jButtonOpen_Mnemonic").charAt(0));
		jButtonOpen.setText(RuntimeVars.getNativeLangString("DialogSearchRes_jButtonOpen_Text"));
		jButtonOpen.addActionListener(new DialogSearchRes_jButtonOpen_actionAdapter(this));
		jButtonClose.addActionListener(new DialogSearchRes_jButtonClose_actionAdapter(this));
		jPanelControl.setLayout(xYLayout1);
		jPanelSelection.setLayout(flowLayout2);
		jRadioButtonAll.setText(RuntimeVars.getNativeLangString("DialogSearchRes_jRadioButtonAll_Text"));
		jRadioButtonAll.setToolTipText(RuntimeVars.getNativeLangString("DialogSearchRes_jRadioButtonAll_ToolTipText"));
		jRadioButtonAll.addActionListener(new DialogSearchRes_jRadioButtonAll_actionAdapter(this));
		jRadioButtonAll.addItemListener(new DialogSearchRes_jRadioButtonAll_itemAdapter(this));
		jRadioButtonNone.setSelected(true);
		jRadioButtonNone.setText(RuntimeVars.getNativeLangString("DialogSearchRes_jRadioButtonNone_Text"));
		jRadioButtonNone.setToolTipText(RuntimeVars.getNativeLangString("DialogSearchRes_jRadioButtonNone_ToolTipText"));
		jRadioButtonNone.addActionListener(new DialogSearchRes_jRadioButtonNone_actionAdapter(this));
		jRadioButtonNone.addItemListener(new DialogSearchRes_jRadioButtonNone_itemAdapter(this));
		jPanelRuleInfo.setLayout(xYLayout2);
		jPanelRuleInfo.setBorder(border2);
		jPanelRuleInfo.setMinimumSize(new Dimension(525, 300));
		jPanelRuleInfo.setPreferredSize(new Dimension(527, 300));
		jEditorPaneRuleInfo.setEditable(false);
		jEditorPaneRuleInfo.setContentType("text/html");
		jScrollPaneRuleInfo.setPreferredSize(new Dimension(525, 250));
		jButtonClose.setText(RuntimeVars.getNativeLangString("DialogSearchRes_jButtonClose_Text"));
		jButtonClose.setToolTipText(RuntimeVars.getNativeLangString("DialogSearchRes_jButtonClose_ToolTipText"));
		jButtonClose.setIcon(new ImageIcon(DialogSearchRes.class
				.getResource(RuntimeVars.getNativeLangString("DialogSearchRes_jButtonClose_Icon"))));
		jButtonClose.setMnemonic(RuntimeVars.getNativeLangString("DialogSearchRes_jButtonClose_Mnemonic").charAt(0));
		// The table outlives each dialog, so the row-click adapter of an earlier dialog is removed
		// first; otherwise clicks would also reach a disposed dialog and adapters would pile up.
		MouseListener[] oldListeners = jTableList.getMouseListeners();
		for (int i = 0; i < oldListeners.length; i++) {
			if (oldListeners[i] instanceof DialogSearchRes_jTableList_mouseAdapter) {
				jTableList.removeMouseListener(oldListeners[i]);
			}
		}
		jTableList.addMouseListener(new DialogSearchRes_jTableList_mouseAdapter(this));
		jTableList.setShowVerticalLines(false);
		
		this.addWindowListener(new DialogSearchRes_this_windowAdapter(this));
		
		jToggleButtonEnable.setMaximumSize(new Dimension(650, 42));
        jToggleButtonEnable.setMinimumSize(new Dimension(110, 29));
        jToggleButtonEnable.setPreferredSize(new Dimension(115, 29));
        jToggleButtonEnable.setToolTipText(RuntimeVars.getNativeLangString("jToggleButtonEnable_ToolTipText"));
        jToggleButtonEnable.setMnemonic(RuntimeVars.getNativeLangString("single_char_40").charAt(0));
        jToggleButtonEnable.setText(RuntimeVars.getNativeLangString(" jToggleButtonEnable_Text1"));
        jToggleButtonEnable.addActionListener(new DialogSearchRes_jToggleButtonEnable_actionAdapter(this));
        
        
        jButtonDelete.setText(RuntimeVars.getNativeLangString("jButtonDelete_Text"));
        jButtonDelete
                .setToolTipText(RuntimeVars.getNativeLangString("jButtonDelete_ToolTipText") + RuntimeVars.getNativeLangString("you_define_it"));
        jButtonDelete.setIcon(new ImageIcon(DialogLogPopup.class.getResource(RuntimeVars
                .getNativeLangString("images_delete_png"))));
        jButtonDelete.setMnemonic(RuntimeVars.getNativeLangString("single_char_36").charAt(0));
		
		panelSearch.add(jLabelTitle, null);
		jPanelBottomRuleInfo.add(jPanelSelection, BorderLayout.NORTH);
		jPanelSelection.add(jRadioButtonAll, null);
		// Once the first dialog is built the columns exist, and this guard keeps later dialogs
		// from adding a second set. The single row of "0" strings is removed by loadData through
		// setRowCount(0).
		if (model.getColumnCount() < 2) {
			model.addColumn(RuntimeVars.getNativeLangString("ID"));
			model.addColumn(RuntimeVars.getNativeLangString("DialogSearchRes_model_Choice"));
			model.addColumn(RuntimeVars.getNativeLangString("DialogSearchRes_model_Rule_Name"));
			Vector row = new Vector();
			row.add("0");
			row.add("0");
			row.add("0");
			model.addRow(row);
			// Column 1 is drawn and edited with the package's checkbox renderer and editor; the
			// rest of this class stores "0" or "1" strings in this column.
			jTableList.getTableHeader().getColumnModel().getColumn(1).setCellRenderer(new CheckBoxRenderer());
			jTableList.getTableHeader().getColumnModel().getColumn(1).setCellEditor(new CheckBoxEditor(new JCheckBox()));
			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
			jTableList.getTableHeader().getColumnModel().getColumn(2).setCellRenderer(renderer);
			// Zero min and max width hide the id column while it stays in the table, so
			// getValueAt(row, 0) still reads the id.
			jTableList.getColumnModel().getColumn(0).setMaxWidth(0);
			jTableList.getColumnModel().getColumn(0).setMinWidth(0);
			jTableList.getTableHeader().getColumnModel().getColumn(0).setMaxWidth(0);
			jTableList.getTableHeader().getColumnModel().getColumn(0).setMinWidth(0);
			// The choice column is pinned at 60 pixels; the name column takes the remaining width.
			jTableList.getTableHeader().getColumnModel().getColumn(1).setMaxWidth(60);
			jTableList.getTableHeader().getColumnModel().getColumn(1).setMinWidth(60);
		}
		jScrollPaneTable.getViewport().add(jTableList, null);
		jPanelSelection.add(jRadioButtonNone, null);
		radiogroup.add(jRadioButtonAll);
		radiogroup.add(jRadioButtonNone);
		jPanelRuleInfo.add(jScrollPaneRuleInfo, new XYConstraints(2, 1, 518, 253));
		jScrollPaneRuleInfo.getViewport().add(jEditorPaneRuleInfo, null);
		jPanelBottomRuleInfo.add(jPanelControl, BorderLayout.SOUTH);
		// The XY positions place the buttons left to right as enable toggle, delete, open, close,
		// each 94 by 27.
		jPanelControl.add(jButtonClose, new XYConstraints(350, 12, 94, 27));
		jPanelControl.add(jButtonOpen, new XYConstraints(250, 12, 94, 27));
		jPanelControl.add(jToggleButtonEnable, new XYConstraints(50, 12, 94, 27));
        jPanelControl.add(jButtonDelete, new XYConstraints(150, 12, 94, 27));
		
		jPanelBottomRuleInfo.add(jPanelRuleInfo, BorderLayout.CENTER);
		panelSearch.add(jScrollPaneTable, null);
		panelSearch.add(jPanelBottomRuleInfo, null);
		getContentPane().add(panelSearch, BorderLayout.CENTER);
		
		
		// The enable toggle and delete button are placed but hidden, so only Open and Close show.
		jToggleButtonEnable.setVisible(false);
        jButtonDelete.setVisible(false);
		
	}

	/**
	 * Clears the shared rows and adds one per rule, appending the search key and count to the
	 * title. For example, key "tcp" with 3 rules adds "'tcp': 3 " followed by the localized word
	 * for records. Every element of rules must be a Rules, or the cast throws.
	 */
	public void loadData(Vector rules, int senID, String searchKey) {
		sensorID = senID;
		jLabelTitle.setText(jLabelTitle.getText() + "'" + searchKey + "': " + rules.size() + " "
				+ RuntimeVars.getNativeLangString("DialogSearchRes_records"));

		DialogSearchRes.model.setRowCount(0);
		for (int i = 0; i < rules.size(); i++) {
			Rules tmpRule = (Rules) rules.get(i);
			Vector row = new Vector();

			row.add(tmpRule.getRuleid() + "");
			row.add("0");
			// The shown text is the name, two spaces, ":# " and the id, for example "Ping sweep
			// :# 42" for id 42.
			row.add(tmpRule.getRulename() + "  :# " + tmpRule.getRuleid());

			DialogSearchRes.model.addRow(row);
		}
		// Repositions the dialog, then passes a null event to the click handler. With no row
		// selected it falls back to row 0 and shows the first rule in the info pane. With no
		// rules, reading row 0 throws inside the handler's catch and the pane stays as it was.
		GlobalOptions.ChangeDialogLocation(this);
		jTableList_mouseClicked(null);

	}

	/**
	 * First calls fireEditingStoppted on the choice column's editor, then reads every row. Any
	 * choice value other than "0" counts as chosen. At least one chosen id opens editors, and none
	 * shows a DialogOk saying nothing was chosen.
	 */
	void jButtonOpen_actionPerformed(ActionEvent e) {
		((CheckBoxEditor) jTableList.getTableHeader().getColumnModel().getColumn(1).getCellEditor()).fireEditingStoppted();
		Vector selRuleIds = new Vector();
		String ruleId, sel;
		for (int idx = 0; idx < DialogSearchRes.model.getRowCount(); idx++) {
			ruleId = (String) jTableList.getValueAt(idx, 0);
			sel = (String) jTableList.getValueAt(idx, 1);
			if (!sel.equals("0")) {
				selRuleIds.add(ruleId);
			}
		}

		if (selRuleIds.size() > 0) {
			loadSelectedRules(selRuleIds);
		} else {
			new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("DialogSearchRes_No_Rule_Selected"),
					RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogSearchRes_Zero_Selected")
							+ RuntimeVars.endHtmlTag, true).setVisible(true);
		}

	}

	/**
	 * Loads each id into one Rules object tied to the current sensor. Category 14 rules get a
	 * read-only notice, and all others get a non-modal FrameUserDef that is shown only when it
	 * reports a rule. An exception ends the loop, so ids after the failing one are not opened; the
	 * logged id is whatever the Rules object held at that point.
	 */
	private void loadSelectedRules(Vector ruleIDs) {
		int idx;
		Rules rule = new Rules();
		rule.setSensorID(sensorID + "");
		try {
			for (idx = 0; idx < ruleIDs.size(); idx++) {
				rule.retrieveByKey(Integer.parseInt(ruleIDs.elementAt(idx) + ""));
				// category 14 rules are read-only
				if (rule.getCategory() == 14) {
					new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Read_Only_Rule"),
							RuntimeVars.startHtmlTag + rule.getRuleid() + " "
									+ RuntimeVars.getNativeLangString("DialogSearchRes_ARP_rule") + RuntimeVars.endHtmlTag, true)
							.setVisible(true);
				} else {
					FrameUserDef userDef = new FrameUserDef(this, "", false, rule);
					if (userDef.getRule() != null) {
						userDef.setVisible(true);
					}
				}
			}

		} catch (Exception exe) {
			exe.printStackTrace();
			GlobalOptions.GlobalLog.severe("Unable to load the rule: " + rule.getRuleid() + " " + exe.getMessage());

		}
	}

	/**
	 * Sets every choice cell to "1" when All is on and to "0" when it goes off. The event is not
	 * read, which lets the action adapter call this with null. One click on All runs it twice,
	 * once per listener, with the same result.
	 */
	void jRadioButtonAll_itemStateChanged(ItemEvent e) {
		if (jRadioButtonAll.isSelected()) {
			for (int i = 0; i < jTableList.getRowCount(); i++) {
				jTableList.setValueAt("1", i, 1);
			}
		} else {
			for (int i = 0; i < jTableList.getRowCount(); i++) {
				jTableList.setValueAt("0", i, 1);
			}
		}
	}

	/**
	 * Mirror of the All handler: None on sets every choice to "0", and None off sets them to "1".
	 * Switching between the two radios fires both handlers, and they agree on the outcome.
	 */
	void jRadioButtonNone_itemStateChanged(ItemEvent e) {
		if (jRadioButtonNone.isSelected()) {
			for (int i = 0; i < jTableList.getRowCount(); i++) {
				jTableList.setValueAt("0", i, 1);
			}
		} else {
			for (int i = 0; i < jTableList.getRowCount(); i++) {
				jTableList.setValueAt("1", i, 1);
			}
		}
	}

	/**
	 * Action events rerun the item handler; the event object is not needed.
	 */
	void jRadioButtonNone_actionPerformed(ActionEvent e) {
		jRadioButtonNone_itemStateChanged(null);
	}

	void jRadioButtonAll_actionPerformed(ActionEvent e) {
		jRadioButtonAll_itemStateChanged(null);
	}

	/**
	 * Opens the dialog without calling loadData, so the table shows only whatever rows the shared
	 * model already holds.
	 */
	public static void main(String[] args) {

		DialogSearchRes dsr = new DialogSearchRes();
		dsr.setVisible(true);

	}

	/**
	 * Resolves the selected row, or row 0 when none is selected, to a Rules record for the current
	 * sensor. A single click, or the null event from loadData, shows the rule in the info pane,
	 * and a double click opens it in a modal FrameUserDef. A checked category 14 row is instead
	 * unchecked after a read-only notice. Swing delivers a count-1 click before the count-2 one,
	 * so a double click first refreshes the pane.
	 */
	void jTableList_mouseClicked(MouseEvent e) {
		try {
			int rowSelected = jTableList.getSelectedRow();
			if (rowSelected == -1) {
				rowSelected = 0;
			}
			String ruleid = (String) jTableList.getValueAt(rowSelected, 0);
			Rules rule = new Rules();
			rule.setSensorID(sensorID + "");
			rule.retrieveByKey(Integer.parseInt(ruleid));
			if (e == null || e.getClickCount() == 1) {

				if (rule.getCategory() == 14 && ((String) jTableList.getValueAt(rowSelected, 1)).equals("1")) {
					new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Read_Only_Rule"), RuntimeVars.startHtmlTag
							+ rule.getRuleid() + " " + RuntimeVars.getNativeLangString("DialogSearchRes_ARP_rule")
							+ RuntimeVars.endHtmlTag, true).setVisible(true);
					jTableList.setValueAt("0", rowSelected, 1);
				} else {

					loadRule(rule);
				}

			} else if (e.getClickCount() == 2) {
				if (rule.getCategory() == 14 && ((String) jTableList.getValueAt(rowSelected, 1)).equals("1")) {
					new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Read_Only_Rule"), RuntimeVars.startHtmlTag
							+ RuntimeVars.getNativeLangString("ARP_rule") + RuntimeVars.endHtmlTag, true).setVisible(true);
					jTableList.setValueAt("0", rowSelected, 1);
				} else {

					// This editor is modal, unlike those opened by the Open button, so this
					// handler waits here until the editor closes.
					FrameUserDef userDef = new FrameUserDef(this, "", true, rule);
					if (userDef.getRule() != null) {
						userDef.setVisible(true);
					}
				}

			}
		} catch (Exception ex) {
			// Any failure, including a non-numeric id or a missing row, is only printed.
			ex.printStackTrace();
		}

	}

	/**
	 * Static so it can work on the shared pane without an instance. It builds HTML with a heading
	 * of name and id and a description paragraph, then one definition section: the user definition
	 * when it is non-empty, otherwise the default definition, otherwise a "no rule" text when the
	 * default is empty. When both definitions are null, only the description is shown, and a null
	 * rule leaves the pane unchanged.
	 */
	public static void loadRule(Rules rule) {
		Rules curRule = rule;
		boolean modify = false;
		if (curRule != null) {
			String html = new String(RuntimeVars.startHtmlTag + RuntimeVars.startH2Tag + curRule.getRulename() + " ("
					+ RuntimeVars.getNativeLangString("Rule_Id") + ":" + curRule.getRuleid() + ")" + RuntimeVars.endH2Tag
					+ RuntimeVars.startParagraphTag + RuntimeVars.startBoldTag + RuntimeVars.getNativeLangString("jLabelDesc_Text")
					+ RuntimeVars.endBoldTag + RuntimeVars.breakTag + curRule.getRuledesc() + RuntimeVars.endParagraphTag);
			if (curRule.getUserdef() != null) {
				GlobalOptions.GlobalLog.info("curRule.getUserdef(): " + curRule.getUserdef());
				if (curRule.getUserdef().length() > 0) {
					html += RuntimeVars.startHrTag + RuntimeVars.startParagraphTag + RuntimeVars.startBoldTag
							+ RuntimeVars.getNativeLangString("Modified_User") + RuntimeVars.endBoldTag + RuntimeVars.breakTag
							+ Utility.forHTMLTag(curRule.getUserdef()) + RuntimeVars.endParagraphTag;
					modify = true;
				}
			}

			// modify here only records that the user section was added, which decides whether the
			// default section is skipped.
			if (curRule.getDefaultrule() != null && modify == false) {
				GlobalOptions.GlobalLog.info("curRule.getDefaultrule(): " + curRule.getDefaultrule());
				if (curRule.getDefaultrule().length() > 0) {
					html += RuntimeVars.startHrTag + RuntimeVars.startParagraphTag + RuntimeVars.startBoldTag
							+ RuntimeVars.getNativeLangString("Default_Definition_") + RuntimeVars.endBoldTag + RuntimeVars.breakTag
							+ Utility.forHTMLTag(curRule.getDefaultrule()) + RuntimeVars.endParagraphTag;
					modify = true;
				} else {
					html += RuntimeVars.startHrTag + RuntimeVars.startParagraphTag + RuntimeVars.startBoldTag
							+ RuntimeVars.getNativeLangString("Default_Definition_") + RuntimeVars.endBoldTag + RuntimeVars.breakTag
							+ RuntimeVars.getNativeLangString("No_rule_string") + RuntimeVars.endParagraphTag;
				}

			}

			GlobalOptions.GlobalLog.info("The desc string" + html);
			html += RuntimeVars.endHtmlTag + "";
			// The content type is set again before setText so the string is parsed as HTML.
			jEditorPaneRuleInfo.setContentType("text/html");
			jEditorPaneRuleInfo.setText(html);

			// The category 14 notice appears after the pane has been updated.
			if (curRule.getCategory() == 14) {
				new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("DialogSearchRes_ARP_Title"),
						RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogSearchRes_ARP_Msg")
								+ RuntimeVars.endHtmlTag, true).setVisible(true);
			}

		}

	}

	/**
	 * Only this dialog is released; the static table, model and pane keep their contents for the
	 * next instance.
	 */
	void jButtonClose_actionPerformed(ActionEvent e) {
		dispose();
	}
	/**
	 * Closing from the window frame takes the same path as the Close button.
	 */
	void this_windowClosing(WindowEvent e) {
        this.jButtonClose_actionPerformed(null);

    }

    void jButtonDelete_actionPerformed(ActionEvent e) {

    }
	

    void jToggleButtonEnable_actionPerformed(ActionEvent e) {
       
    }

}
