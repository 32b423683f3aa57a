/*
 * Shows one aggregation group's logs a page at a time: step selects the page, and loadData clears
 * the table, runs queryForMoreLogs for aid and step, and adds one PanelLogs.logRow per result.
 * Column layout, e-mailing, saving and the detail popup all come from PanelLogs, so the table must
 * keep the column order addLogColumns sets. Deletes remove rows from the log table and from
 * logstemp and lower totalLogs, which drives the Next button and the count label. Each load and
 * delete opens its own DatabaseAccess.
 */
package com.belvibex.iips.gui;

import com.belvibex.gui.FTable;
import com.belvibex.gui.GTableModel;
import com.belvibex.gui.dialog.DialogMsgBox;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.DatabaseQueryBuilder;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;

/**
 * The logs of one aggregation group beyond those shown in the tree, opened from its "More
 * Logs..." node. Reads logstemp, so it must be opened after PanelLogs generated it.
 */
public class DialogMoreLogs extends JDialog
{
	/**
	 * Group id, passed into every query and delete for this group.
	 */
	String aid;
	/**
	 * Count of the group's logs, given by the opener and lowered by each delete; it is not reread
	 * from the database.
	 */
	long totalLogs;
	/**
	 * Zero-based page number, moved by Back and Next.
	 */
	int step = 0;

	JPanel jPanelMain = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	GTableModel model = new GTableModel();
	FTable jTable1 = new FTable(model);
	JScrollPane jScrollPane1 = new JScrollPane();
	JPanel jPanelButtons = new JPanel();
	FlowLayout flowLayout1 = new FlowLayout();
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

	/**
	 * Non-modal, so the owner frame stays usable. Load errors are only printed; pack and placement
	 * still run, so the dialog opens even with an empty table.
	 */
	public DialogMoreLogs(Frame frame, String title, String aid, long totalLogs)
	{
		super(frame, title, false);
		this.aid = aid;
		this.totalLogs = totalLogs;
		try
		{
			jbInit();
			loadData();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		pack();
		GlobalOptions.ChangeDialogLocation(this);
	}

	void jbInit() throws Exception
	{
		jPanelMain.setLayout(borderLayout1);
		// Columns are defined by PanelLogs, so logRow and the PanelLogs helpers see the same
		// layout; deleteLogs relies on column 0 holding the LogID.
		PanelLogs.addLogColumns(model, jTable1);
		jTable1.addMouseListener(new DialogMoreLogs_jTable1_mouseAdapter(this));
		jScrollPane1.getViewport().add(jTable1, null);
		jScrollPane1.setPreferredSize(new Dimension(880, 400));
		jPanelButtons.setLayout(flowLayout1);
		flowLayout1.setAlignment(FlowLayout.RIGHT);
		jButtonBack.setText(RuntimeVars.getNativeLangString("jButtonBack_Text"));
		jButtonBack.addActionListener(new DialogMoreLogs_jButtonBack_actionAdapter(this));
		jButtonNext.setText(RuntimeVars.getNativeLangString("jButtonNext_Text"));
		jButtonNext.addActionListener(new DialogMoreLogs_jButtonNext_actionAdapter(this));
		jButtonDelete.setText(RuntimeVars.getNativeLangString("jButtonDelete_Text1"));
		jButtonDelete.addActionListener(new DialogMoreLogs_jButtonDelete_actionAdapter(this));
		jButtonDeleteAll.setText(RuntimeVars.getNativeLangString("jButtonDeleteAll_Text"));
		jButtonDeleteAll.addActionListener(new DialogMoreLogs_jButtonDeleteAll_actionAdapter(this));
		jButtonEMail.setText(RuntimeVars.getNativeLangString("PanelAlerts_jMenuItemEMail_Text"));
		jButtonEMail.addActionListener(new DialogMoreLogs_jButtonEMail_actionAdapter(this));
		jButtonSaveAs.setText(RuntimeVars.getNativeLangString("PanelLogs_jButtonSaveAs_Text"));
		jButtonSaveAs.addActionListener(new DialogMoreLogs_jButtonSaveAs_actionAdapter(this));
		jButtonClose.setText(RuntimeVars.getNativeLangString("jButtonClose_Text"));
		jButtonClose.addActionListener(new DialogMoreLogs_jButtonClose_actionAdapter(this));
		jMenuItemEMail.setText(RuntimeVars.getNativeLangString("PanelAlerts_jMenuItemEMail_Text"));
		jMenuItemEMail.addActionListener(new DialogMoreLogs_jMenuItemEMail_actionAdapter(this));
		jPopupMenuTable.add(jMenuItemEMail);
		this.addWindowListener(new DialogMoreLogs_this_windowAdapter(this));
		jPanelButtons.add(jLabelStatus, null);
		jPanelButtons.add(jButtonBack, null);
		jPanelButtons.add(jButtonNext, null);
		jPanelButtons.add(jButtonDelete, null);
		jPanelButtons.add(jButtonDeleteAll, null);
		jPanelButtons.add(jButtonEMail, null);
		jPanelButtons.add(jButtonSaveAs, null);
		jPanelButtons.add(jButtonClose, null);
		jPanelMain.add(jScrollPane1, BorderLayout.CENTER);
		jPanelMain.add(jPanelButtons, BorderLayout.SOUTH);
		getContentPane().add(jPanelMain);
	}

	/** First row of the current page within the group, as queryForMoreLogs counts it. */
	int pageOffset()
	{
		// Returns 100 on page 0 and step * PAGE_SIZE + 1 on later pages; loadData compares it,
		// plus the rows on the page, with totalLogs.
		return step > 0 ? step * PanelLogs.PAGE_SIZE + 1 : 100;
	}

	/** Loads page step of the group's logs. */
	public void loadData()
	{
		// Clearing first means a failed connection or query leaves an empty table, not the
		// previous page.
		model.setRowCount(0);
		DatabaseAccess dbAccess = new DatabaseAccess();
		if(dbAccess.connect())
		{
			try
			{
				// The result set is closed only after a clean read; an SQLException mid-read is
				// printed and the rows read so far stay in the table.
				ResultSet r = dbAccess.executeQuery(DatabaseQueryBuilder.queryForMoreLogs(aid, step));
				while(r.next())
				{
					model.addRow(PanelLogs.logRow(r));
				}
				r.close();
			}
			catch(SQLException ex)
			{
				ex.printStackTrace();
			}
		}
		// Next is enabled only when this page has rows and pageOffset() plus their count is still
		// below totalLogs.
		jButtonBack.setEnabled(step > 0);
		jButtonNext.setEnabled(model.getRowCount() > 0 && pageOffset() + model.getRowCount() < totalLogs);
		jLabelStatus.setText(RuntimeVars.getNativeLangString("PanelLogs_Count") + ": " + totalLogs + "  ");
	}

	void jButtonBack_actionPerformed(ActionEvent e)
	{
		// Guard in addition to the disabled button, so step never goes below 0.
		if(step == 0) return;
		step--;
		loadData();
	}

	void jButtonNext_actionPerformed(ActionEvent e)
	{
		step++;
		loadData();
	}

	/** The table the logs are stored in; application logs live in the attack table. */
	static String logTable()
	{
		// Compared case-insensitively; when LogType is the application log type the attack log
		// table is used, otherwise LogType itself is the table name.
		return RuntimeVars.LogType.equalsIgnoreCase(RuntimeVars.AppDetectionLogs) ? RuntimeVars.AttackLogs : RuntimeVars.LogType;
	}

	private boolean confirm(String msgKey)
	{
		// Returns true only when the message box reports "YES" after it closes; any other answer
		// cancels the delete.
		DialogMsgBox confirmation = new DialogMsgBox(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Inline_IPS_Manager_") + getTitle(),
			RuntimeVars.getNativeLangString(msgKey), 771);
		confirmation.setVisible(true);
		return confirmation.getButtonAction().equals("YES");
	}

	void jButtonDelete_actionPerformed(ActionEvent e)
	{
		int[] rows = jTable1.getSelectedRows();
		// Nothing happens without a selection or without a yes; after the delete the page is
		// reloaded to drop the removed rows.
		if(rows.length == 0 || !confirm("Do_you_want_to_deleteReport1")) return;
		deleteLogs(rows);
		loadData();
	}

	/** Deletes the logs of the given table rows from the log table and from logstemp. */
	void deleteLogs(int[] rows)
	{
		DatabaseAccess dbAccess = new DatabaseAccess();
		if(!dbAccess.connect()) return;
		try
		{
			// Both statements are prepared once and reused for every row; only the table name is
			// built into the SQL text.
			PreparedStatement ps = dbAccess._con.prepareStatement("DELETE FROM " + logTable() + " WHERE LogID=?");
			PreparedStatement psTemp = dbAccess._con.prepareStatement("DELETE FROM logstemp WHERE LogID=?");
			for(int i = 0; i < rows.length; i++)
			{
				// Table rows are read as shown; column 0 must hold an integer LogID, or parseInt
				// throws.
				int logId = Integer.parseInt("" + jTable1.getValueAt(rows[i], 0));
				ps.setInt(1, logId);
				ps.executeUpdate();
				psTemp.setInt(1, logId);
				psTemp.executeUpdate();
				// One decrement per row, so Next and the count follow the deletes without a
				// recount.
				totalLogs--;
			}
			ps.close();
			psTemp.close();
		}
		catch(SQLException ex)
		{
			ex.printStackTrace();
		}
	}

	void jButtonDeleteAll_actionPerformed(ActionEvent e)
	{
		if(!confirm("Do_you_want_to_deleteReport1")) return;
		deleteAllLogs();
		// Closes only when deleteAllLogs succeeded; otherwise the dialog stays open with its table
		// as it was.
		if(totalLogs == 0) dispose();
	}

	/** Deletes every log of this group from the log table and from logstemp. */
	void deleteAllLogs()
	{
		DatabaseAccess dbAccess = new DatabaseAccess();
		if(!dbAccess.connect()) return;
		try
		{
			// The log table is cleared before logstemp because this subquery finds the LogIDs
			// through logstemp; the reverse order would match nothing.
			PreparedStatement ps = dbAccess._con.prepareStatement("DELETE FROM " + logTable() + " WHERE LogID IN (SELECT LogID FROM logstemp WHERE Aid=?)");
			// Types.OTHER leaves the JDBC driver to map the group id to the column's type.
			ps.setObject(1, aid, Types.OTHER);
			ps.executeUpdate();
			ps.close();
			ps = dbAccess._con.prepareStatement("DELETE FROM logstemp WHERE Aid=?");
			ps.setObject(1, aid, Types.OTHER);
			ps.executeUpdate();
			ps.close();
			// Set to zero only after both deletes succeed; on an error totalLogs keeps its value,
			// so the dialog stays open.
			totalLogs = 0;
		}
		catch(SQLException ex)
		{
			ex.printStackTrace();
			JOptionPane.showMessageDialog(this, ex.getMessage(), getTitle(), JOptionPane.ERROR_MESSAGE);
		}
	}

	void jButtonEMail_actionPerformed(ActionEvent e)
	{
		// Button and popup item both hand the table and this dialog's title to
		// PanelLogs.emailRows.
		PanelLogs.emailRows(jTable1, getTitle());
	}

	void jMenuItemEMail_actionPerformed(ActionEvent e)
	{
		PanelLogs.emailRows(jTable1, getTitle());
	}

	void jButtonSaveAs_actionPerformed(ActionEvent e)
	{
		// Saving is done by PanelLogs.saveAs with this dialog as parent and null as its third
		// argument.
		PanelLogs.saveAs(this, jTable1, null);
	}

	void jButtonClose_actionPerformed(ActionEvent e)
	{
		dispose();
	}

	void this_windowClosing(WindowEvent e)
	{
		dispose();
	}

	void jTable1_mouseClicked(MouseEvent e)
	{
		// A middle or right click opens the e-mail popup at the pointer; a double click with a
		// selected row opens that log in PanelLogs' popup.
		int nModifier = e.getModifiers();
		if((nModifier & InputEvent.BUTTON2_MASK)!=0 || (nModifier & InputEvent.BUTTON3_MASK)!=0)
		{
			jPopupMenuTable.show(jTable1, e.getX(), e.getY());
		}
		else if(e.getClickCount() == 2 && jTable1.getSelectedRow() != -1)
		{
			PanelLogs.showLogPopup(jTable1, jTable1.getSelectedRow());
		}
	}
}
