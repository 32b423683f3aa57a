/*
 * A Swing screen for requesting and browsing the sensor's network connection statistics. The four
 * filter rows each choose Any or a custom source or destination IP or port. Generate clears the
 * stored records, then sends the request on a background worker. loadData rebuilds the table from
 * NetStats.retrieveAll and compares its row count with the shared total in
 * CmdManager.netStatsTotalRecords to decide whether Next can fetch more. The left-hand criteria
 * list re-sorts the table, and Delete, Delete All, e-mail and Save As act on the table rows.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.FTable;
import com.belvibex.gui.GTableModel;
import com.belvibex.gui.dialog.DialogMsgBox;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.NetStats;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.gui.components.SwingWorker;
import com.belvibex.iips.util.CmdManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.sql.SQLException;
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
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

/**
 * Advanced network statistics of the sensor: Generate asks the sensor for the connections
 * matching the source and destination (IIPS_GET_ADV_NET_STAT), Next for the following buffer;
 * CmdManager stores the replies in NetStats, which this screen lists.
 */
public class PanelNetStats extends JPanel
{
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanelFilters = new JPanel();
	XYLayout xYLayout1 = new XYLayout();
	JLabel jLabelFromIP = new JLabel();
	ButtonGroup buttonGroupFromIP = new ButtonGroup();
	JRadioButton jRadioButtonFromIPAny = new JRadioButton();
	JRadioButton jRadioButtonFromIPCustom = new JRadioButton();
	JTextField jTextFieldFromIPCustom = new JTextField();
	JLabel jLabelFromPort = new JLabel();
	ButtonGroup buttonGroupFromPort = new ButtonGroup();
	JRadioButton jRadioButtonFromPortAny = new JRadioButton();
	JRadioButton jRadioButtonFromPortCustom = new JRadioButton();
	JTextField jTextFieldFromPortCustom = new JTextField();
	JLabel jLabelCheckOnIP = new JLabel();
	ButtonGroup buttonGroupCheckOnIP = new ButtonGroup();
	JRadioButton jRadioButtonCheckOnIPAny = new JRadioButton();
	JRadioButton jRadioButtonCheckOnIPCustom = new JRadioButton();
	JTextField jTextFieldCheckOnIPCustom = new JTextField();
	JLabel jLabelCheckOnPort = new JLabel();
	ButtonGroup buttonGroupCheckOnPort = new ButtonGroup();
	JRadioButton jRadioButtonCheckOnPortAny = new JRadioButton();
	JRadioButton jRadioButtonCheckOnPortCustom = new JRadioButton();
	JTextField jTextFieldCheckOnPortCustom = new JTextField();
	JCheckBox jCheckBoxCritical = new JCheckBox();
	JCheckBox jCheckBoxSevere = new JCheckBox();
	JCheckBox jCheckBoxWarning = new JCheckBox();
	JCheckBox jCheckBoxInfo = new JCheckBox();
	CommandButton jButtonGenerate = new CommandButton();

	JSplitPane jSplitPaneTreeTable = new JSplitPane();
	GTableModel modelAggCri = new GTableModel();
	FTable jTableAggCri = new FTable(modelAggCri);
	GTableModel model = new GTableModel();
	FTable jTable1 = new FTable(model);
	JScrollPane jScrollPane1 = new JScrollPane();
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

	public PanelNetStats()
	{
		try
		{
			jbInit();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	private void initChoice(ButtonGroup group, JRadioButton any, JRadioButton custom, JTextField text)
	{
		any.setText(RuntimeVars.getNativeLangString("Any"));
		any.setSelected(true);
		custom.setText(RuntimeVars.getNativeLangString("Custom"));
		group.add(any);
		group.add(custom);
		text.setEnabled(false);
	}

	void jbInit() throws Exception
	{
		this.setLayout(borderLayout1);
		jPanelFilters.setLayout(xYLayout1);
		// A height of 160 fits the four filter rows, which sit 30 px apart from y = 5, so the last
		// row spans 95 to 118.
		jPanelFilters.setPreferredSize(new Dimension(10, 160));
		jLabelFromIP.setText(RuntimeVars.getNativeLangString("Source") + " IP");
		jLabelFromPort.setText(RuntimeVars.getNativeLangString("Source") + " " + RuntimeVars.getNativeLangString("Port"));
		jLabelCheckOnIP.setText(RuntimeVars.getNativeLangString("Destination") + " IP");
		jLabelCheckOnPort.setText(RuntimeVars.getNativeLangString("Destination") + " " + RuntimeVars.getNativeLangString("Port"));
		initChoice(buttonGroupFromIP, jRadioButtonFromIPAny, jRadioButtonFromIPCustom, jTextFieldFromIPCustom);
		initChoice(buttonGroupFromPort, jRadioButtonFromPortAny, jRadioButtonFromPortCustom, jTextFieldFromPortCustom);
		initChoice(buttonGroupCheckOnIP, jRadioButtonCheckOnIPAny, jRadioButtonCheckOnIPCustom, jTextFieldCheckOnIPCustom);
		initChoice(buttonGroupCheckOnPort, jRadioButtonCheckOnPortAny, jRadioButtonCheckOnPortCustom, jTextFieldCheckOnPortCustom);
		jRadioButtonFromIPCustom.addItemListener(new PanelNetStats_jRadioButtonFromIPCustom_itemAdapter(this));
		jRadioButtonFromPortCustom.addItemListener(new PanelNetStats_jRadioButtonFromPortCustom_itemAdapter(this));
		jRadioButtonCheckOnIPCustom.addItemListener(new PanelNetStats_jRadioButtonCheckOnIPCustom_itemAdapter(this));
		jRadioButtonCheckOnPortCustom.addItemListener(new PanelNetStats_jRadioButtonCheckOnPortCustom_itemAdapter(this));
		jCheckBoxCritical.setText(RuntimeVars.getNativeLangString("Critical"));
		jCheckBoxCritical.addActionListener(new PanelNetStats_jCheckBoxCritical_actionAdapter(this));
		jCheckBoxSevere.setText(RuntimeVars.getNativeLangString("Severe1"));
		jCheckBoxSevere.addActionListener(new PanelNetStats_jCheckBoxSevere_actionAdapter(this));
		jCheckBoxWarning.setText(RuntimeVars.getNativeLangString("WarningLogs"));
		jCheckBoxWarning.addActionListener(new PanelNetStats_jCheckBoxWarning_actionAdapter(this));
		jCheckBoxInfo.setText(RuntimeVars.getNativeLangString("Informational"));
		jCheckBoxInfo.addActionListener(new PanelNetStats_jCheckBoxInfo_actionAdapter(this));
		jCheckBoxCritical.setSelected(true);
		jCheckBoxSevere.setSelected(true);
		jCheckBoxWarning.setSelected(true);
		jCheckBoxInfo.setSelected(true);
		jButtonGenerate.setText(RuntimeVars.getNativeLangString("jButtonGenerate_Text"));
		jButtonGenerate.addActionListener(new PanelNetStats_jButtonGenerate_actionAdapter(this));
		JLabel[] labels = {jLabelFromIP, jLabelFromPort, jLabelCheckOnIP, jLabelCheckOnPort};
		JRadioButton[] anys = {jRadioButtonFromIPAny, jRadioButtonFromPortAny, jRadioButtonCheckOnIPAny, jRadioButtonCheckOnPortAny};
		JRadioButton[] customs = {jRadioButtonFromIPCustom, jRadioButtonFromPortCustom, jRadioButtonCheckOnIPCustom, jRadioButtonCheckOnPortCustom};
		JTextField[] texts = {jTextFieldFromIPCustom, jTextFieldFromPortCustom, jTextFieldCheckOnIPCustom, jTextFieldCheckOnPortCustom};
		// Row i of the grid is placed at y = 5 + i * 30, with the label at x 5, Any at 125, Custom
		// at 185 and the text field at 265. For example, the destination port row (i = 3) lands at
		// y = 95.
		for(int i = 0; i < 4; i++)
		{
			jPanelFilters.add(labels[i], new XYConstraints(5, 5 + i * 30, 120, 23));
			jPanelFilters.add(anys[i], new XYConstraints(125, 5 + i * 30, 60, 23));
			jPanelFilters.add(customs[i], new XYConstraints(185, 5 + i * 30, 80, 23));
			jPanelFilters.add(texts[i], new XYConstraints(265, 5 + i * 30, 150, 23));
		}
		// The severity checkboxes line up with the four filter rows in a column at x 440, and
		// Generate sits to their right.
		jPanelFilters.add(jCheckBoxCritical, new XYConstraints(440, 5, 100, 23));
		jPanelFilters.add(jCheckBoxSevere, new XYConstraints(440, 35, 100, 23));
		jPanelFilters.add(jCheckBoxWarning, new XYConstraints(440, 65, 100, 23));
		jPanelFilters.add(jCheckBoxInfo, new XYConstraints(440, 95, 120, 23));
		jPanelFilters.add(jButtonGenerate, new XYConstraints(570, 5, 110, 25));

		// RecID is kept in column 0 so that jButtonDelete_actionPerformed can read each selected
		// row's key from it.
		model.addColumn("RecID");
		model.addColumn(RuntimeVars.getNativeLangString("Protocol"));
		model.addColumn(RuntimeVars.getNativeLangString("Source"));
		model.addColumn(RuntimeVars.getNativeLangString("Destination"));
		model.addColumn("In Bytes");
		model.addColumn("Out Bytes");
		model.addMouseListenerToHeaderInTable(jTable1);
		PanelLogs.hideColumn(jTable1, 0);
		jTable1.addMouseListener(new PanelNetStats_jTable1_mouseAdapter(this));
		jTable1.addKeyListener(new PanelNetStats_jTable1_keyAdapter(this));
		jScrollPane1.getViewport().add(jTable1, null);
		// Each criterion row orders the list by the table column of the same name.
		modelAggCri.addColumn(RuntimeVars.getNativeLangString("PanelLogs_Aggregation"));
		// Starting at c = 1 leaves RecID out of the criteria list, so criterion row r matches
		// model column r + 1. For example, row 0 is Protocol (column 1) and row 4 is Out Bytes
		// (column 5); the sort handlers below depend on that offset.
		for(int c = 1; c < model.getColumnCount(); c++) modelAggCri.addRow(new Object[] {model.getColumnName(c)});
		jTableAggCri.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		jTableAggCri.addMouseListener(new PanelNetStats_jTableAggCri_mouseAdapter(this));
		jTableAggCri.addKeyListener(new PanelNetStats_jTableAggCri_keyAdapter(this));
		jSplitPaneTreeTable.add(new JScrollPane(jTableAggCri), JSplitPane.LEFT);
		jSplitPaneTreeTable.add(jScrollPane1, JSplitPane.RIGHT);
		// The criteria list starts 150 px wide.
		jSplitPaneTreeTable.setDividerLocation(150);
		// Moving the divider triggers jSplitPaneTreeTable_propertyChange, which revalidates the
		// results scroll pane.
		jSplitPaneTreeTable.addPropertyChangeListener(new PanelNetStats_jSplitPaneTreeTable_propertyChangeAdapter(this));

		jPanelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));
		jButtonBack.setText(RuntimeVars.getNativeLangString("jButtonBack_Text"));
		jButtonBack.addActionListener(new PanelNetStats_jButtonBack_actionAdapter(this));
		jButtonNext.setText(RuntimeVars.getNativeLangString("jButtonNext_Text"));
		jButtonNext.addActionListener(new PanelNetStats_jButtonNext_actionAdapter(this));
		jButtonDelete.setText(RuntimeVars.getNativeLangString("jButtonDelete_Text1"));
		jButtonDelete.addActionListener(new PanelNetStats_jButtonDelete_actionAdapter(this));
		jButtonDeleteAll.setText(RuntimeVars.getNativeLangString("jButtonDeleteAll_Text"));
		jButtonDeleteAll.addActionListener(new PanelNetStats_jButtonDeleteAll_actionAdapter(this));
		jButtonEMail.setText(RuntimeVars.getNativeLangString("PanelAlerts_jMenuItemEMail_Text"));
		jButtonEMail.addActionListener(new PanelNetStats_jButtonEMail_actionAdapter(this));
		jButtonSaveAs.setText(RuntimeVars.getNativeLangString("PanelLogs_jButtonSaveAs_Text"));
		jButtonSaveAs.addActionListener(new PanelNetStats_jButtonSaveAs_actionAdapter(this));
		jButtonClose.setText(RuntimeVars.getNativeLangString("jButtonClose_Text"));
		jButtonClose.addActionListener(new PanelNetStats_jButtonClose_actionAdapter(this));
		jMenuItemEMail.setText(RuntimeVars.getNativeLangString("PanelAlerts_jMenuItemEMail_Text"));
		jMenuItemEMail.addActionListener(new PanelNetStats_jMenuItemEMail_actionAdapter(this));
		jPopupMenuTable.add(jMenuItemEMail);
		jPanelButtons.add(jLabelStatus, null);
		jPanelButtons.add(jButtonBack, null);
		jPanelButtons.add(jButtonNext, null);
		jPanelButtons.add(jButtonDelete, null);
		jPanelButtons.add(jButtonDeleteAll, null);
		jPanelButtons.add(jButtonEMail, null);
		jPanelButtons.add(jButtonSaveAs, null);
		jPanelButtons.add(jButtonClose, null);
		// The sensor hands the statistics out forwards only.
		jButtonBack.setEnabled(false);
		this.add(jPanelFilters, BorderLayout.NORTH);
		this.add(jSplitPaneTreeTable, BorderLayout.CENTER);
		this.add(jPanelButtons, BorderLayout.SOUTH);
	}

	/** Lists the statistics stored in NetStats. */
	public void loadData()
	{
		// Clearing first means each call shows exactly what NetStats holds now, with no rows
		// repeated from the last load.
		model.setRowCount(0);
		try
		{
			Vector rows = new NetStats().retrieveAll();
			for(int i = 0; i < rows.size(); i++)
			{
				NetStats ns = (NetStats)rows.get(i);
				Vector row = new Vector();
				// RecID is stored as text; jButtonDelete_actionPerformed turns it back into an int
				// with Integer.parseInt.
				row.add("" + ns.getRecID());
				row.add(ns.getProtocol());
				// Address and port are merged into one "ip:port" cell, for both source and
				// destination.
				row.add(ns.getSourceip() + ":" + ns.getSourceport());
				row.add(ns.getDestip() + ":" + ns.getDestport());
				row.add(new Long(ns.getInBytes()));
				row.add(new Long(ns.getOutBytes()));
				model.addRow(row);
			}
		}
		catch(SQLException ex)
		{
			ex.printStackTrace();
		}
		// Shows rows loaded against the total the sensor reported, for example "50 / 120  ".
		jLabelStatus.setText(model.getRowCount() + " / " + CmdManager.netStatsTotalRecords + "  ");
		// Next stays enabled only while fewer rows are loaded than the total. For example, 50 <
		// 120 enables it, while 120 of 120, or 0 of 0 after an empty reply, disables it.
		jButtonNext.setEnabled(model.getRowCount() < CmdManager.netStatsTotalRecords);
	}

	/**
	 * Returns "ANY" unless the Custom button is selected, in which case it returns the field text
	 * without surrounding spaces. A blank custom field therefore yields an empty string, not
	 * "ANY".
	 */
	static String choice(JRadioButton custom, JTextField text)
	{
		return custom.isSelected() ? text.getText().trim() : "ANY";
	}

	/**
	 * Sends the request on a worker, since CmdManager waits for the sensor's reply; the old
	 * statistics are dropped first, and the table is refilled on the event thread.
	 */
	void jButtonGenerate_actionPerformed(ActionEvent e)
	{
		// With no sensor connection the user gets a dialog, and nothing is deleted or sent.
		if(RuntimeVars.configSocketForIPConfiguration == null)
		{
			new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Inline_IPS_Manager_") + RuntimeVars.getNativeLangString("jButtonGenerate_Text"),
				RuntimeVars.getNativeLangString("Sensor_Not_Connected"), true).setVisible(true);
			return;
		}
		// This runs on the event thread before the worker starts, so the old records are gone
		// before the new request's replies are stored.
		deleteAll();
		// The filters are read here on the event thread and captured as final locals, so the
		// worker never touches the Swing fields.
		final String sip = choice(jRadioButtonFromIPCustom, jTextFieldFromIPCustom);
		final String sp = choice(jRadioButtonFromPortCustom, jTextFieldFromPortCustom);
		final String dip = choice(jRadioButtonCheckOnIPCustom, jTextFieldCheckOnIPCustom);
		final String dp = choice(jRadioButtonCheckOnPortCustom, jTextFieldCheckOnPortCustom);
		SwingWorker worker = new SwingWorker()
		{
			public Object construct()
			{
				RuntimeVars.setBusyCursor();
				// Resetting the shared total means the test below sees only what this request's
				// reply sets.
				CmdManager.netStatsTotalRecords = 0;
				// The first and last arguments are always "ANY"; only the four filter values vary.
				CmdManager.sendDownloadNetStats("ANY", sip, sp, dip, dp, "ANY");
				// The first batch is fetched only when the reply reported at least one record.
				if(CmdManager.netStatsTotalRecords > 0) CmdManager.sendDownloadNetStatsNext();
				// loadData changes the table model, so it is queued onto the event thread rather
				// than run on the worker.
				SwingUtilities.invokeLater(new Runnable(){ public void run(){ loadData(); } });
				// The cursor is restored once the refill is queued, which can happen before the
				// table has actually refreshed.
				RuntimeVars.setDefaultCursor();
				return null;
			}
		};
		worker.start();
	}

	void jButtonNext_actionPerformed(ActionEvent e)
	{
		SwingWorker worker = new SwingWorker()
		{
			public Object construct()
			{
				RuntimeVars.setBusyCursor();
				// No total check is made here; whether this runs is governed by the Next button's
				// enabled state, which loadData sets.
				CmdManager.sendDownloadNetStatsNext();
				SwingUtilities.invokeLater(new Runnable(){ public void run(){ loadData(); } });
				RuntimeVars.setDefaultCursor();
				return null;
			}
		};
		worker.start();
	}

	void jButtonBack_actionPerformed(ActionEvent e)
	{
		// Only scrolls the rows already loaded back to the top; nothing is requested from the
		// sensor.
		jScrollPane1.getVerticalScrollBar().setValue(0);
	}

	private boolean confirm()
	{
		DialogMsgBox confirmation = new DialogMsgBox(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Inline_IPS_Manager_") + RuntimeVars.getNativeLangString("jButtonDelete_Text1"),
			RuntimeVars.getNativeLangString("Do_you_want_to_deleteReport1"), 771);
		confirmation.setVisible(true);
		// Returns true only when the dialog reports "YES"; any other button or closing the dialog
		// counts as no.
		return confirmation.getButtonAction().equals("YES");
	}

	void jButtonDelete_actionPerformed(ActionEvent e)
	{
		int[] rows = jTable1.getSelectedRows();
		// With nothing selected no dialog appears, and the handler returns before anything is
		// deleted.
		if(rows.length == 0 || !confirm()) return;
		NetStats ns = new NetStats();
		try
		{
			// Each selected row's RecID comes from column 0. A SQLException stops the loop at that
			// row, but the table is still reloaded below.
			for(int i = 0; i < rows.length; i++) ns.deleteByKey(Integer.parseInt("" + jTable1.getValueAt(rows[i], 0)));
		}
		catch(SQLException ex)
		{
			ex.printStackTrace();
		}
		loadData();
	}

	void jButtonDeleteAll_actionPerformed(ActionEvent e)
	{
		if(!confirm()) return;
		deleteAll();
		loadData();
	}

	/**
	 * Deletes every stored record one key at a time and asks for no confirmation. Delete All
	 * confirms before calling it, while Generate calls it directly.
	 */
	void deleteAll()
	{
		try
		{
			NetStats ns = new NetStats();
			Vector rows = ns.retrieveAll();
			// The whole list is fetched before deleting, so the loop runs over a fixed snapshot of
			// keys.
			for(int i = 0; i < rows.size(); i++) ns.deleteByKey(((NetStats)rows.get(i)).getRecID());
		}
		catch(SQLException ex)
		{
			ex.printStackTrace();
		}
	}

	void jButtonEMail_actionPerformed(ActionEvent e)
	{
		PanelLogs.emailRows(jTable1, RuntimeVars.getNativeLangString("FrameMain_jbuttonNetStats_Text"));
	}

	void jMenuItemEMail_actionPerformed(ActionEvent e)
	{
		// The popup item and the button share one path, so both e-mail the same rows.
		jButtonEMail_actionPerformed(e);
	}

	void jButtonSaveAs_actionPerformed(ActionEvent e)
	{
		PanelLogs.saveAs(this, jTable1, null);
	}

	void jButtonClose_actionPerformed(ActionEvent e)
	{
		// Closing removes this panel from the main frame; the stored records stay in NetStats.
		RuntimeVars.frameMain.removePane(this);
	}

	void jRadioButtonFromIPCustom_itemStateChanged(ItemEvent e)
	{
		// The listener is on Custom only, but selecting Any deselects Custom and fires it too, so
		// the field is enabled exactly while Custom is selected. The same holds for the three
		// handlers below.
		jTextFieldFromIPCustom.setEnabled(jRadioButtonFromIPCustom.isSelected());
	}

	void jRadioButtonFromPortCustom_itemStateChanged(ItemEvent e)
	{
		jTextFieldFromPortCustom.setEnabled(jRadioButtonFromPortCustom.isSelected());
	}

	void jRadioButtonCheckOnIPCustom_itemStateChanged(ItemEvent e)
	{
		jTextFieldCheckOnIPCustom.setEnabled(jRadioButtonCheckOnIPCustom.isSelected());
	}

	void jRadioButtonCheckOnPortCustom_itemStateChanged(ItemEvent e)
	{
		jTextFieldCheckOnPortCustom.setEnabled(jRadioButtonCheckOnPortCustom.isSelected());
	}

	void jCheckBoxCritical_actionPerformed(ActionEvent e) { validateGenerate(); }
	void jCheckBoxSevere_actionPerformed(ActionEvent e) { validateGenerate(); }
	void jCheckBoxWarning_actionPerformed(ActionEvent e) { validateGenerate(); }
	void jCheckBoxInfo_actionPerformed(ActionEvent e) { validateGenerate(); }

	/**
	 * Shows a warning only when all four severity boxes are cleared. It does not re-check a box or
	 * disable Generate.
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
		// Only divider moves are handled; other split pane property changes are ignored.
		if(JSplitPane.DIVIDER_LOCATION_PROPERTY.equals(e.getPropertyName())) jScrollPane1.revalidate();
	}

	void jTableAggCri_mousePressed(MouseEvent e)
	{
		// rowAtPoint gives -1 for a press below the last criterion, which is ignored.
		int row = jTableAggCri.rowAtPoint(e.getPoint());
		// The + 1 undoes the RecID offset, so pressing "In Bytes" (row 3) sorts model column 4.
		if(row != -1) model.sortByColumn(row + 1);
	}

	void jTableAggCri_keyPressed(KeyEvent e)
	{
		// Enter applies the selected criterion the same way a mouse press does.
		if(e.getKeyCode() == KeyEvent.VK_ENTER && jTableAggCri.getSelectedRow() != -1) model.sortByColumn(jTableAggCri.getSelectedRow() + 1);
	}

	void jTable1_mouseClicked(MouseEvent e)
	{
		int nModifier = e.getModifiers();
		// The popup opens for a middle or right click. A left click only selects rows.
		if((nModifier & InputEvent.BUTTON2_MASK)!=0 || (nModifier & InputEvent.BUTTON3_MASK)!=0)
			jPopupMenuTable.show(jTable1, e.getX(), e.getY());
	}

	void jTable1_keyPressed(KeyEvent e)
	{
		// The Delete key goes through the same confirmation and deletion as the Delete button. The
		// event is passed as null because that handler never reads it.
		if(e.getKeyCode() == KeyEvent.VK_DELETE) jButtonDelete_actionPerformed(null);
	}
}
