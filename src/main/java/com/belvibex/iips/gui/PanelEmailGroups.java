/*
 * Shows every row of the EmailGroups table as a three-column list, with New, Edit, Clone and
 * Delete buttons down its east side. The widgets are built lazily by getter methods that
 * initialize reaches through getJPanelBase. New, Edit and Clone each set static fields on
 * DialogConfigureEMailGroup before constructing it: one mode flag is true, plus the group ID,
 * which is 0 for New. Each then calls updateTable to reload the rows. Edit, Clone and Delete turn
 * the selected row's name into a group ID with retrieveByName. Delete first checks every report's
 * list of group IDs and refuses if the group appears there.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.belvibex.gui.FTable;
import com.belvibex.gui.GTableModel;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.EmailGroups;
import com.belvibex.iips.db.Reports;
import com.belvibex.iips.gui.components.CommandButton;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class PanelEmailGroups extends JPanel {
	private static final long serialVersionUID = 1L;

	private JPanel jPanelBase = null;

	private JPanel jPanelButtons = null;

	private JPanel jPanelReportsTable = null;

	private JScrollPane jScrollPaneReportsTable = null;

	private JButton jButtonNew = null;

	private JButton jButtonEdit = null;

	private JButton jButtonClone = null;

	private JButton jButtonDelete = null;

	private JButton jButtonGenerateNow = null;

	private JButton jButtonViewReport = null;

	private JButton jButtonEMailReport = null;

	/**
	 * Holds the panel itself, so the anonymous listeners can pass it to the dialog constructor;
	 * inside them, plain this would be the listener.
	 */
	private PanelEmailGroups THIS = null;

	/**
	 * Shared by updateTable and the table; its columns are added in getJTableEmailGroups, and
	 * updateTable fills rows in that column order.
	 */
	GTableModel gTableModelEmailGroups = new GTableModel();

	FTable jTableEmailGroups = new FTable(gTableModelEmailGroups);

	public PanelEmailGroups() {
		THIS = this;
		initialize();
	}

	private void initialize() {
		// A double click on any row acts the same as the Edit button; other mouse events are
		// ignored.
		jTableEmailGroups.addMouseListener(new MouseListener() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2) {
					doEditAction();
				}
			}

			public void mouseEntered(MouseEvent e) {
			}

			public void mouseExited(MouseEvent e) {
			}

			public void mousePressed(MouseEvent e) {
			}

			public void mouseReleased(MouseEvent e) {
			}

		});

		this.setSize(676, 371);
		this.setLayout(new BorderLayout());
		this.add(getJPanelBase(), BorderLayout.CENTER);

	}

	private JPanel getJPanelBase() {
		if (jPanelBase == null) {
			jPanelBase = new JPanel();
			jPanelBase.setLayout(new BorderLayout());
			// Buttons sit on the east edge, and the table fills the remaining center area.
			jPanelBase.add(getJPanelButtons(), BorderLayout.EAST);
			jPanelBase.add(getJPanelReportsTable(), BorderLayout.CENTER);
		}
		return jPanelBase;
	}

	private JPanel getJPanelButtons() {
		if (jPanelButtons == null) {
			jPanelButtons = new JPanel();
			VerticalFlowLayout vfl = new VerticalFlowLayout();
			// The buttons are centered vertically and stacked top to bottom in the order they are
			// added below.
			vfl.setAlignment(VerticalFlowLayout.MIDDLE);
			jPanelButtons.setLayout(vfl);
			jPanelButtons.add(getJButtonNew(), null);
			jPanelButtons.add(getJButtonEdit(), null);
			jPanelButtons.add(getJButtonClone(), null);
			jPanelButtons.add(getJButtonDelete(), null);
		}
		return jPanelButtons;
	}

	private JPanel getJPanelReportsTable() {
		if (jPanelReportsTable == null) {
			jPanelReportsTable = new JPanel();
			jPanelReportsTable.setLayout(new BorderLayout());
			jPanelReportsTable.add(getJScrollPaneReportsTable(),
					BorderLayout.CENTER);
		}
		return jPanelReportsTable;
	}

	/**
	 * Public entry point for callers that need the list reloaded from the database.
	 */
	public void loadData() {
		updateTable();
	}

	private JScrollPane getJScrollPaneReportsTable() {
		if (jScrollPaneReportsTable == null) {
			jScrollPaneReportsTable = new JScrollPane();
			jScrollPaneReportsTable.setViewportView(getJTableEmailGroups());
		}
		return jScrollPaneReportsTable;
	}

	/**
	 * The table field is created at declaration, so this branch runs on every call and appends the
	 * three columns again; the scroll pane's null guard keeps it to a single call.
	 */
	private JTable getJTableEmailGroups() {
		if (jTableEmailGroups != null) {
			gTableModelEmailGroups.addColumn("Name");
			gTableModelEmailGroups.addColumn("Email Addresses");
			gTableModelEmailGroups.addColumn("Description");

			// Runs only after the columns exist, because each row vector is mapped onto them by
			// position.
			updateTable();
		}

		return jTableEmailGroups;
	}

	private JButton getJButtonNew() {
		if (jButtonNew == null) {
			jButtonNew = new CommandButton();
			jButtonNew.setText("New");
			jButtonNew.setIcon(new ImageIcon(getClass().getResource(
					"/com/belvibex/iips/gui/images/filenew.png")));
			jButtonNew.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// ID 0 with New set to true tells the dialog there is no existing group to
					// load.
					DialogConfigureEMailGroup.EmailGroupID = 0;
					DialogConfigureEMailGroup.New = true;
					DialogConfigureEMailGroup.Edit = false;
					DialogConfigureEMailGroup.Clone = false;

					new DialogConfigureEMailGroup(THIS).setVisible(true);
					updateTable();
				}
			});
		}
		return jButtonNew;
	}

	/**
	 * Rebuilds the rows from a full query of EmailGroups. If getResultSet returns null, the table
	 * is left as it was.
	 */
	void updateTable() {

		EmailGroups sch = new EmailGroups();
		ResultSet r = sch.getResultSet("select * from EmailGroups");
		try {
			if (r != null) {
				// Clearing first stops repeated reloads from stacking duplicate rows.
				gTableModelEmailGroups.setRowCount(0);
				// If an SQLException is thrown partway through, the rows added so far stay and the
				// rest are missing.
				while (r.next()) {
					Vector row = new Vector();
					row.add(r.getString("EmailGroupname"));
					row.add(r.getString("EmailList"));
					row.add(r.getString("EmailGroupdescription"));
					gTableModelEmailGroups.addRow(row);
				}
				jTableEmailGroups.setModel(gTableModelEmailGroups);
				// Forces the table to repaint after its rows have changed.
				jTableEmailGroups.updateUI();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	private JButton getJButtonEdit() {
		if (jButtonEdit == null) {
			jButtonEdit = new CommandButton();
			jButtonEdit.setText("Edit");
			jButtonEdit.setIcon(new ImageIcon(getClass().getResource(
					"/com/belvibex/iips/gui/images/edit.png")));
			jButtonEdit.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					doEditAction();
				}

			});
		}
		return jButtonEdit;
	}

	/**
	 * Shared by the Edit button and the double-click handler. Row -1 means nothing is selected,
	 * which only shows an information dialog.
	 */
	protected void doEditAction() {
		int row = jTableEmailGroups.getSelectedRow();

		if (row != -1) {

			EmailGroups rep = new EmailGroups();
			try {
				// A lookup failure is printed and the dialog is not opened.
				rep.retrieveByName((String) jTableEmailGroups.getValueAt(row, 0));
			} catch (SQLException e) {
				e.printStackTrace();
				return;
			}

			// The ID comes from the name lookup, because the table rows hold only the name,
			// address list and description.
			DialogConfigureEMailGroup.EmailGroupID = rep.getEmailGroupID();
			DialogConfigureEMailGroup.New = false;
			DialogConfigureEMailGroup.Edit = true;
			DialogConfigureEMailGroup.Clone = false;

			new DialogConfigureEMailGroup(THIS).setVisible(true);
			updateTable();
		} else {
			new DialogOk(RuntimeVars.frameMain, "Information",
					"Select An Email Object.", true).setVisible(true);
		}
	}

	private JButton getJButtonClone() {
		if (jButtonClone == null) {
			jButtonClone = new CommandButton();
			jButtonClone.setText("Clone");
			jButtonClone.setIcon(new ImageIcon(getClass().getResource(
					"/com/belvibex/iips/gui/images/editcopy.png")));
			// Same flow as doEditAction, except only the Clone flag is set, so the dialog starts
			// from the selected group's ID.
			jButtonClone.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					int row = jTableEmailGroups.getSelectedRow();

					if (row != -1) {

						EmailGroups rep = new EmailGroups();
						try {
							rep.retrieveByName((String) jTableEmailGroups
									.getValueAt(row, 0));
						} catch (SQLException e) {
							e.printStackTrace();
							return;
						}

						DialogConfigureEMailGroup.EmailGroupID = rep
								.getEmailGroupID();
						DialogConfigureEMailGroup.New = false;
						DialogConfigureEMailGroup.Edit = false;
						DialogConfigureEMailGroup.Clone = true;

						new DialogConfigureEMailGroup(THIS).setVisible(true);
						updateTable();
					} else {
						new DialogOk(RuntimeVars.frameMain, "Information",
								"Select An Email Object.", true)
								.setVisible(true);
					}
				}
			});
		}
		return jButtonClone;
	}

	private JButton getJButtonDelete() {
		if (jButtonDelete == null) {
			jButtonDelete = new CommandButton();
			jButtonDelete.setText("Delete");
			jButtonDelete.setIcon(new ImageIcon(getClass().getResource(
					"/com/belvibex/iips/gui/images/delete.png")));
			jButtonDelete.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					deleteFromTable();
				}
			});
		}
		return jButtonDelete;
	}

	/**
	 * Removes the selected group only if no report references it. Otherwise it lists the
	 * referencing reports in an information dialog.
	 */
	void deleteFromTable() {
		int row = jTableEmailGroups.getSelectedRow();
		EmailGroups sch = new EmailGroups();
		Reports rep = new Reports();
		Reports tempReport = null;
		Vector reportRules = null;
		boolean canDelete = true;
		String EmailGroups1 = null;
		String RepRules = "";

		if (row != -1) {
			try {
				sch
						.retrieveByName((String) jTableEmailGroups.getValueAt(
								row, 0));

				// A group referenced by any report rule must not be deleted
				reportRules = rep.retrieveAll();
				// Each report can name several groups, so every report and every ID in its list is
				// checked, and all matching report names are gathered.
				for (int i = 0; i < reportRules.size(); i++) {
					tempReport = (Reports) reportRules.get(i);

					EmailGroups1 = tempReport.getEmailGroupID();
					// For example, "3,7" splits into "3" and "7"; if the selected group's ID is 7,
					// that report blocks the delete and its name is added to RepRules.
					String[] EmailGroup = EmailGroups1.split(",");
					for (int j = 0; j < EmailGroup.length; j++) {
						// Prints each token to standard output.
						System.out.println("--:" + EmailGroup[j]);

						try {
							// Tokens that Integer.parseInt rejects, such as an empty string or "
							// 7" with a space, are skipped silently by the empty catch.
							if (Integer.parseInt(EmailGroup[j]) == sch
									.getEmailGroupID()) {
								canDelete = false;
								RepRules += "[ " + tempReport.getReportName()
										+ " ]<br>";
							}
						} catch (Exception e) {
						}

					}
				}

				// A blocked delete leaves canDelete false, so sch.delete is never called.
				if (canDelete) {
					sch.delete(sch.getEmailGroupID());
				} else {
					// The message is HTML, so the report names built with <br> appear one per
					// line.
					new DialogOk(RuntimeVars.frameMain, "Information",
							"<html>This Email Object is Associated With <br>The Report Rule(s): <br>"
									+ RepRules + ".<br>"
									+ "It Can't Be Deleted...", true)
							.setVisible(true);
				}
				// Reloads the list whether the delete ran or was refused.
				updateTable();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			new DialogOk(RuntimeVars.frameMain, "Information",
					"Select An Email Object.", true).setVisible(true);
		}
	}

}
