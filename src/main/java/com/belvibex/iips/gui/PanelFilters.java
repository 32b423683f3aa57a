/*
 * Shows the stored filter objects in one shared table, with a three-tab strip choosing which
 * filtertype (0, 1 or 2) is listed and New, Edit, Clone and Delete buttons beside it. Each tab has
 * its own GTableModel, and switching tabs rebuilds that model's columns, refills it from a
 * type-specific query and installs it on the table. New, Edit and Clone pass their mode, the
 * filter type and, for Edit and Clone, the selected filter's ID to DialogConfigureReportFilter
 * through its static fields before opening it, then reload the list. Delete first checks every
 * report rule and refuses while any still references the filter.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.belvibex.gui.FTable;
import com.belvibex.gui.GTableModel;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.FilterObjects;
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
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class PanelFilters extends JPanel {

	private static final long serialVersionUID = 1L;

	private JPanel jPanelButtons = null;

	private JScrollPane jScrollPaneFilters = null;

	/**
	 * Model for the Attack tab; prepareAttackModel replaces this instance each time it runs, so
	 * code must read the field rather than keep its own reference.
	 */
	GTableModel modelAttackFilter = new GTableModel();

	/**
	 * Model for the Traffic View tab, replaced in the same way by prepareTrafficViewModel.
	 */
	GTableModel modelTrafficViewFilter = new GTableModel();

	/**
	 * Model for the Traffic Enforcement tab, replaced in the same way by
	 * prepareTrafficEnforcementModel.
	 */
	GTableModel modelTrafficEnforcementFilter = new GTableModel();

	private FTable jTableFilters = null;

	private JButton jButtonEdit = null;

	private JButton jButtonClone = null;

	private JButton jButtonDelete = null;

	private JButton jButtonNew = null;

	/**
	 * Holds the most recently opened configuration dialog; each New, Edit or Clone action creates
	 * a new one.
	 */
	DialogConfigureReportFilter drFilters = null;

	FilterObjects ref = null;

	JTabbedPane jTabbedPaneFilterTypes = null;

	private JPanel jPanelCenter = null;

	/**
	 * Lets the anonymous listeners pass this panel, not themselves, to the dialog constructor.
	 */
	private PanelFilters THIS;

	/**
	 * Index of the last tab loaded by the tab listeners or the Delete action; being static, it is
	 * shared by every instance.
	 */
	public static int Tab = 0;

	/**
	 * Positions match the characters of the filterseverity flag string read in loadAttackFilters,
	 * so reordering this array changes which names are shown for stored flags.
	 */
	String Severities[] = { "Critical", "Severe", "Minor", "Warning", "Info" };

	/**
	 * Tab index captured by updateTable.
	 */
	private int selection;

	/**
	 * Each prepare call installs its own fresh model, and prepareAttackModel runs last, so the
	 * table ends up showing the empty attack model, matching the initially selected first tab. No
	 * rows are loaded until a tab event, loadData or an action runs.
	 */
	public PanelFilters() {
		THIS = this;
		initialize();
		prepareTrafficEnforcementModel();
		prepareTrafficViewModel();
		prepareAttackModel();
	}

	/**
	 * Installs a fresh, empty attack model with four columns in the same order as the row vectors
	 * built in loadAttackFilters. Column 0 must stay the name because edit and delete look filters
	 * up by it; only the severity header goes through the native-language lookup.
	 */
	void prepareAttackModel() {
		modelAttackFilter = new GTableModel();
		jTableFilters.setModel(modelAttackFilter);
		modelAttackFilter.addColumn("Name");
		modelAttackFilter.addColumn(RuntimeVars.getNativeLangString("Severity"));
		modelAttackFilter.addColumn("IP Address");
		modelAttackFilter.addColumn("Description");
		jTableFilters.setShowGrid(true);
		jTableFilters.updateUI();
	}

	/**
	 * Same as prepareAttackModel but with three columns and no severity, matching the rows built
	 * in loadTrafficViewFilters.
	 */
	void prepareTrafficViewModel() {
		modelTrafficViewFilter = new GTableModel();
		jTableFilters.setModel(modelTrafficViewFilter);
		modelTrafficViewFilter.addColumn("Name");
		modelTrafficViewFilter.addColumn("IP Address");
		modelTrafficViewFilter.addColumn("Description");
		jTableFilters.setShowGrid(true);
		jTableFilters.updateUI();
	}

	/**
	 * Three columns matching the rows built in loadTrafficEnforcementFilters; the name must stay
	 * in column 0.
	 */
	void prepareTrafficEnforcementModel() {
		modelTrafficEnforcementFilter = new GTableModel();
		jTableFilters.setModel(modelTrafficEnforcementFilter);
		modelTrafficEnforcementFilter.addColumn("Name");
		modelTrafficEnforcementFilter.addColumn("IP Address");
		modelTrafficEnforcementFilter.addColumn("Description");
		jTableFilters.setShowGrid(true);
		jTableFilters.updateUI();
	}

	/**
	 * If no tab is selected the index is -1 and nothing is loaded.
	 */
	public void loadData(){
		// the selected tab lists only the filter objects of its type
		if (jTabbedPaneFilterTypes.getSelectedIndex() == 0)
			loadAttackFilters();
		if (jTabbedPaneFilterTypes.getSelectedIndex() == 1)
			loadTrafficViewFilters();
		if (jTabbedPaneFilterTypes.getSelectedIndex() == 2)
			loadTrafficEnforcementFilters();
	}
	/**
	 * The center panel is built first, which creates jTableFilters, so the table exists before the
	 * tab strip and its listeners. The strip goes NORTH and shows only its tab row, since the tab
	 * pages themselves are empty.
	 */
	private void initialize() {
		ref = new FilterObjects();
		this.setSize(664, 367);
		this.setLayout(new BorderLayout());
		this.add(getJPanelCenter(), BorderLayout.CENTER);
		this.add(getJTabbedPaneFilterTypes(), BorderLayout.NORTH);

	}

	/**
	 * Stacks New, Edit, Clone and Delete vertically, centered within the panel's height.
	 */
	private JPanel getJPanelButtons() {
		if (jPanelButtons == null) {
			jPanelButtons = new JPanel();
			VerticalFlowLayout vfl = new VerticalFlowLayout();
			vfl.setAlignment(VerticalFlowLayout.MIDDLE);
			jPanelButtons.setLayout(vfl);
			jPanelButtons.add(getJButtonNew(), null);
			jPanelButtons.add(getJButtonEdit(), null);
			jPanelButtons.add(getJButtonClone(), null);
			jPanelButtons.add(getJButtonDelete(), null);
		}
		return jPanelButtons;
	}

	private JScrollPane getJScrollPaneFilters() {
		if (jScrollPaneFilters == null) {
			jScrollPaneFilters = new JScrollPane();
			jScrollPaneFilters.setViewportView(getJTableFilters());
		}
		return jScrollPaneFilters;
	}

	/**
	 * Created once; the FTable starts with the current attack model, then prepareAttackModel swaps
	 * in a freshly built one with its columns.
	 */
	private JTable getJTableFilters() {
		if (jTableFilters == null) {
			jTableFilters = new FTable(modelAttackFilter);
			jTableFilters.addMouseListener(new MouseListener() {
				public void mouseClicked(MouseEvent e) {
					// A double-click opens the selected filter in Edit mode, the same as the Edit
					// button.
					if (e.getClickCount() == 2) {
						DialogConfigureReportFilter.New = false;
						DialogConfigureReportFilter.Edit = true;
						DialogConfigureReportFilter.Clone = false;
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
			prepareAttackModel();
		}
		return jTableFilters;
	}

	private JButton getJButtonEdit() {
		if (jButtonEdit == null) {
			jButtonEdit = new CommandButton();
			jButtonEdit.setText("Edit");
			jButtonEdit.setIcon(new ImageIcon(getClass().getResource(
					"/com/belvibex/iips/gui/images/edit.png")));
			jButtonEdit.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					DialogConfigureReportFilter.New = false;
					DialogConfigureReportFilter.Edit = true;
					DialogConfigureReportFilter.Clone = false;
					doEditAction();
				}
			});
		}
		return jButtonEdit;
	}

	/**
	 * Callers must set the New, Edit and Clone mode flags first. This method sets the filter-type
	 * flags from the selected tab, looks the filter up by the name in column 0 and hands its ID to
	 * the dialog through a static field.
	 */
	protected void doEditAction() {

		if (jTabbedPaneFilterTypes.getSelectedIndex() == 0) {
			DialogConfigureReportFilter.Attack = true;
			DialogConfigureReportFilter.TrafficView = false;
			DialogConfigureReportFilter.TrafficEnforcement = false;
		}
		if (jTabbedPaneFilterTypes.getSelectedIndex() == 1) {
			DialogConfigureReportFilter.Attack = false;
			DialogConfigureReportFilter.TrafficView = true;
			DialogConfigureReportFilter.TrafficEnforcement = false;
		}
		if (jTabbedPaneFilterTypes.getSelectedIndex() == 2) {
			DialogConfigureReportFilter.Attack = false;
			DialogConfigureReportFilter.TrafficView = false;
			DialogConfigureReportFilter.TrafficEnforcement = true;
		}

		// -1 means no row is selected, which shows a prompt instead of opening the dialog.
		int row = jTableFilters.getSelectedRow();

		if (row != -1) {
			FilterObjects rep = new FilterObjects();
			try {
				rep.retrieveByName((String) jTableFilters.getValueAt(row, 0));
			} catch (SQLException e) {
				e.printStackTrace();
				new DialogOk(RuntimeVars.frameMain, "Information",
						"Unable To Load The Filter Object.", true).setVisible(true);
				return;
			}
			// If the lookup threw, the dialog is not opened.
			DialogConfigureReportFilter.FilterID = rep.getFilterID();
			drFilters = new DialogConfigureReportFilter(THIS);
			drFilters.setVisible(true);
			// The list to reload is chosen from the dialog's static type flags as they stand after
			// setVisible returns, not from the tab index.
			if (DialogConfigureReportFilter.Attack)
				loadAttackFilters();

			if (DialogConfigureReportFilter.TrafficView)
				loadTrafficViewFilters();
			if (DialogConfigureReportFilter.TrafficEnforcement)
				loadTrafficEnforcementFilters();

		} else {
			new DialogOk(RuntimeVars.frameMain, "Information",
					"Select A Filter Object.", true).setVisible(true);
		}
	}

	/**
	 * Takes the same path as Edit; only the Clone flag differs, so the dialog is opened on the
	 * selected filter's ID.
	 */
	private JButton getJButtonClone() {
		if (jButtonClone == null) {
			jButtonClone = new CommandButton();
			jButtonClone.setText("Clone");
			jButtonClone.setIcon(new ImageIcon(getClass().getResource(
					"/com/belvibex/iips/gui/images/editcopy.png")));
			jButtonClone.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					DialogConfigureReportFilter.New = false;
					DialogConfigureReportFilter.Edit = false;
					DialogConfigureReportFilter.Clone = true;
					doEditAction();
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

				public void actionPerformed(ActionEvent e) {
					// The current tab's model is rebuilt and refilled from the database whether or
					// not the delete happened, so the list shows what is stored.
					deleteFromTable();
					if (jTabbedPaneFilterTypes.getSelectedIndex() == 0) {
						Tab = 0;
						prepareAttackModel();
						loadAttackFilters();
					}
					if (jTabbedPaneFilterTypes.getSelectedIndex() == 1) {
						Tab = 1;
						prepareTrafficViewModel();
						loadTrafficViewFilters();
					}
					if (jTabbedPaneFilterTypes.getSelectedIndex() == 2) {
						Tab = 2;
						prepareTrafficEnforcementModel();
						loadTrafficEnforcementFilters();
					}
					jTableFilters.updateUI();
				}
			});
		}
		return jButtonDelete;
	}

	/**
	 * Looks the selected filter up by its name, scans every report rule for a reference to its ID
	 * and deletes it only if none is found; otherwise a dialog lists the referencing reports. Any
	 * exception from the lookup, the scan or the delete is printed and nothing else is shown.
	 */
	void deleteFromTable() {

		int row = jTableFilters.getSelectedRow();
		FilterObjects rep = new FilterObjects();
		Reports rp = new Reports();
		Reports tempReport;
		Vector reportRules = null;

		boolean canDelete = true;
		String filterObjects = null;
		String RepRules = "";
		if (row != -1) {
			try {
				if (rep.retrieveByName((String) jTableFilters.getValueAt(row, 0))) {

					// a filter still referenced by any report rule must not be deleted
					reportRules = rp.retrieveAll();
					for (int i = 0; i < reportRules.size(); i++) {
						tempReport = (Reports) reportRules.get(i);
						// Joins a report's three filter IDs with commas and splits them again, so
						// a value holding several comma-separated IDs is checked part by part. For
						// example "3,7", "" and "5" give "3,7,,5", split into 3, 7, an empty part
						// and 5; the empty part fails to parse and is skipped, and a filter with
						// ID 7 blocks the delete.
						filterObjects = tempReport.getAttackFilterID() + ","
								+ tempReport.getTAEnforcementFilterID() + ","
								+ tempReport.getTAViewFilterID();
						String filterObject[] = filterObjects.split(",");
						for (int j = 0; j < filterObject.length; j++) {
							try {
								if (Integer.parseInt(filterObject[j]) == rep.getFilterID()) {
									canDelete = false;
									// Adds the report name once per matching ID, so a report that
									// references the filter in two slots is listed twice; the <br>
									// separators join the names inside the <html> message below.
									RepRules += "[ " + tempReport.getReportName() + " ]<br>";
								}
							} catch (Exception eix) {
							}
						}
					}

					if (canDelete)
						rep.delete(rep.getFilterID());
					else
						new DialogOk(RuntimeVars.frameMain, "Information",
								"<html>This Filter Object is Associated With "
										+ "<br>The Report Rule(s):<br>"
										+ RepRules + ".<br>"
										+ "It Can't Be Deleted...", true)
								.setVisible(true);

				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else
			new DialogOk(RuntimeVars.frameMain, "Information",
					"Select A Filter Object.", true).setVisible(true);

	}

	/**
	 * Unlike the load methods, queries every filter object with no filtertype condition and puts
	 * all of them into the selected tab's model after clearing it. A null result set leaves the
	 * models unchanged.
	 */
	void updateTable() {
		FilterObjects ref = new FilterObjects();
		ResultSet r = ref
				.getResultSet("select * from FilterObjects order by filterid asc");
		try {
			if (r != null) {
				selection = jTabbedPaneFilterTypes.getSelectedIndex();
				if (selection == 0) {
					modelAttackFilter.setRowCount(0);

					// For the attack tab this shows the raw filterseverity string, not the decoded
					// names that loadAttackFilters shows.
					while (r.next()) {
						Vector row = new Vector();
						row.add(r.getString("filtername"));
						row.add(r.getString("filterseverity"));
						row.add(r.getString("filtersourceip"));
						row.add(r.getString("Description"));
						modelAttackFilter.addRow(row);
					}
					jTableFilters.setModel(modelAttackFilter);
				}
				if (selection == 1) {
					modelTrafficViewFilter.setRowCount(0);

					while (r.next()) {
						Vector row = new Vector();
						row.add(r.getString("filtername"));
						row.add(r.getString("filtersourceip"));
						row.add(r.getString("Description"));
						modelTrafficViewFilter.addRow(row);
					}
					jTableFilters.setModel(modelTrafficViewFilter);

				}
				if (selection == 2) {
					modelTrafficEnforcementFilter.setRowCount(0);

					while (r.next()) {
						Vector row = new Vector();
						row.add(r.getString("filtername"));
						row.add(r.getString("filtersourceip"));
						row.add(r.getString("Description"));
						modelTrafficEnforcementFilter.addRow(row);
					}
					jTableFilters.setModel(modelTrafficEnforcementFilter);

				}
				jTableFilters.updateUI();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * No row needs to be selected. The handler sets the type flags from the tab and the New mode
	 * flag, opens the dialog without setting FilterID, then reloads the list chosen by the type
	 * flags.
	 */
	private JButton getJButtonNew() {
		if (jButtonNew == null) {
			jButtonNew = new CommandButton();
			jButtonNew.setText("New");
			jButtonNew.setIcon(new ImageIcon(getClass().getResource(
					"/com/belvibex/iips/gui/images/filenew.png")));
			jButtonNew.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					if (jTabbedPaneFilterTypes.getSelectedIndex() == 0) {
						DialogConfigureReportFilter.Attack = true;
						DialogConfigureReportFilter.TrafficView = false;
						DialogConfigureReportFilter.TrafficEnforcement = false;
					}
					if (jTabbedPaneFilterTypes.getSelectedIndex() == 1) {
						DialogConfigureReportFilter.Attack = false;
						DialogConfigureReportFilter.TrafficView = true;
						DialogConfigureReportFilter.TrafficEnforcement = false;
					}
					if (jTabbedPaneFilterTypes.getSelectedIndex() == 2) {
						DialogConfigureReportFilter.Attack = false;
						DialogConfigureReportFilter.TrafficView = false;
						DialogConfigureReportFilter.TrafficEnforcement = true;
					}
					DialogConfigureReportFilter.New = true;
					DialogConfigureReportFilter.Edit = false;
					DialogConfigureReportFilter.Clone = false;

					drFilters = new DialogConfigureReportFilter(THIS);
					drFilters.setVisible(true);
					if (DialogConfigureReportFilter.Attack)
						loadAttackFilters();

					if (DialogConfigureReportFilter.TrafficView)
						loadTrafficViewFilters();
					if (DialogConfigureReportFilter.TrafficEnforcement)
						loadTrafficEnforcementFilters();
				}
			});
		}
		return jButtonNew;
	}

	/**
	 * Tabs are added in the order that gives them indexes 0, 1 and 2, matching the filtertype
	 * values queried by the load methods. Each page is an empty panel because all types share the
	 * one table in the center. The preferred height of 27 keeps only the tab row visible in the
	 * NORTH area, where BorderLayout stretches the width anyway.
	 */
	private JTabbedPane getJTabbedPaneFilterTypes() {
		if (jTabbedPaneFilterTypes == null) {
			jTabbedPaneFilterTypes = new JTabbedPane();
			JPanel p1 = new JPanel();
			JPanel p2 = new JPanel();
			JPanel p3 = new JPanel();
			jTabbedPaneFilterTypes.addTab("Attack", p1);
			jTabbedPaneFilterTypes.addTab("Traffic View", p2);
			jTabbedPaneFilterTypes.addTab("Traffic Enforcement", p3);
			jTabbedPaneFilterTypes.setPreferredSize(new java.awt.Dimension(0,
					27));
			// Added after the tabs, so the first addTab, which selects tab 0, does not trigger a
			// load during construction.
			jTabbedPaneFilterTypes.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					if (jTabbedPaneFilterTypes.getSelectedIndex() == 0) {
						Tab = 0;
						prepareAttackModel();
						loadAttackFilters();
					}
					if (jTabbedPaneFilterTypes.getSelectedIndex() == 1) {
						Tab = 1;
						prepareTrafficViewModel();
						loadTrafficViewFilters();
					}
					if (jTabbedPaneFilterTypes.getSelectedIndex() == 2) {
						Tab = 2;
						prepareTrafficEnforcementModel();
						loadTrafficEnforcementFilters();
					}
					jTableFilters.updateUI();
				}
			});
			// When a click changes the tab, both this listener and the change listener run, so the
			// tab's list is rebuilt and queried twice.
			jTabbedPaneFilterTypes.addMouseListener(new MouseListener() {
				// Runs on any click on the strip, including a click on the already selected tab.
				// Tab changes that do not come from a mouse click are reloaded by the change listener.
				public void mouseClicked(MouseEvent e) {
					if (jTabbedPaneFilterTypes.getSelectedIndex() == 0) {
						Tab = 0;
						prepareAttackModel();
						loadAttackFilters();
					}
					if (jTabbedPaneFilterTypes.getSelectedIndex() == 1) {
						Tab = 1;
						prepareTrafficViewModel();
						loadTrafficViewFilters();
					}
					if (jTabbedPaneFilterTypes.getSelectedIndex() == 2) {
						Tab = 2;
						prepareTrafficEnforcementModel();
						loadTrafficEnforcementFilters();
					}
					jTableFilters.updateUI();
					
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
		}
		return jTabbedPaneFilterTypes;
	}

	/**
	 * Replaces the Traffic Enforcement rows with filter objects of filtertype 2 in ID order and
	 * installs that model. A null result set leaves the current rows and model in place, and an
	 * exception while reading keeps the rows added so far.
	 */
	protected void loadTrafficEnforcementFilters()
	{
		FilterObjects ref = new FilterObjects();
		ResultSet r = ref
				.getResultSet("select * from FilterObjects where filtertype=2 order by filterid asc");
		
		try {
			if (r != null) {
				modelTrafficEnforcementFilter.setRowCount(0);
				while (r.next()) {
					Vector row = new Vector();
					row.add(r.getString("filtername"));
					row.add(r.getString("filtersourceip"));
					row.add(r.getString("Description"));
					modelTrafficEnforcementFilter.addRow(row);
				}
				jTableFilters.setModel(modelTrafficEnforcementFilter);
				jTableFilters.updateUI();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		jTableFilters.updateUI();
	}
	
	/**
	 * Same as loadTrafficEnforcementFilters but for filtertype 1 and the Traffic View model.
	 */
	protected void loadTrafficViewFilters()
	{
		FilterObjects ref = new FilterObjects();
		ResultSet r = ref
				.getResultSet("select * from FilterObjects where filtertype=1 order by filterid asc");
		
		try {
			if (r != null) {
				modelTrafficViewFilter.setRowCount(0);
				while (r.next()) {
					Vector row = new Vector();
					row.add(r.getString("filtername"));
					row.add(r.getString("filtersourceip"));
					row.add(r.getString("Description"));
					modelTrafficViewFilter.addRow(row);
				}
				jTableFilters.setModel(modelTrafficViewFilter);
				jTableFilters.updateUI();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		jTableFilters.updateUI();
	}
	
	/**
	 * Same pattern for filtertype 0, with the severity flags decoded into names for the second
	 * column.
	 */
	protected void loadAttackFilters()
	{		
		FilterObjects ref = new FilterObjects();
		ResultSet r = ref
				.getResultSet("select * from FilterObjects where filtertype=0 order by filterid asc");
		
		try {
			if (r != null) {
				modelAttackFilter.setRowCount(0);
				while (r.next()) {
					Vector row = new Vector();
					row.add(r.getString("filtername"));
					// each '1' in the severity flags selects the matching name in Severities
					String s = r.getString("filterseverity");
					String Severity=" ";
					// A '1' beyond the fifth character indexes past Severities and throws, and a
					// null flag string throws too; either is caught below and ends the load with
					// the rows added so far.
					for(int i=0;i<s.length();i++)
					{
						
						Severity+= ((s.charAt(i)=='1')?Severities[i]+",":"");
					
					}
					// Drops the trailing comma. For flags "10100" the loop builds "
					// Critical,Minor," and this gives " Critical,Minor" with a leading space;
					// flags with no '1' leave " ", which gives an empty string.
					row.add(Severity.substring(0,Severity.length() - 1));
					row.add(r.getString("filtersourceip"));
					row.add(r.getString("Description"));
					modelAttackFilter.addRow(row);
					
				}
				jTableFilters.setModel(modelAttackFilter);
				jTableFilters.updateUI();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		jTableFilters.updateUI();
	}
	
	/**
	 * Puts the scrolling table in the center and the button column on the right, inside a raised
	 * bevel border.
	 */
	private JPanel getJPanelCenter() {
		if (jPanelCenter == null) {
			jPanelCenter = new JPanel();
			jPanelCenter.setLayout(new BorderLayout());
			jPanelCenter.add(getJScrollPaneFilters(), java.awt.BorderLayout.CENTER);
			jPanelCenter.add(getJPanelButtons(), java.awt.BorderLayout.EAST);
			jPanelCenter
					.setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());
		}
		return jPanelCenter;
	}

}
