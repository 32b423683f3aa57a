/*
 * Shows one table row per entry of RuntimeVars.ipConfiguration, with interface name, IP address,
 * net mask, broadcast and status columns. The constructor builds the layout through jbInit, which
 * defines the five columns and then calls loadData, so the table is filled as soon as the panel
 * exists. loadData empties and refills the shared GTableModel from the runtime array and may be
 * called again at any time. A double click or the space key on the table reaches alertPropPopup
 * through the mouse and key adapters, which looks up an Alerts record from the selected row, opens
 * an edit dialog, writes back the result and reloads the table.
 */
package com.belvibex.iips.gui;

import com.belvibex.gui.FTable;
import com.belvibex.gui.GTableModel;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Alerts;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class PanelIPConfiguration extends JPanel {

	/**
	 * Owner frame, passed to DialogEditIPconfiguration as its parent; null until the constructor
	 * assigns it.
	 */
	FrameMain main = null;
	BorderLayout borderLayout1 = new BorderLayout();

	JPanel jPanelMain = new JPanel();
	Border border1;
	TitledBorder titledBorder1;
	BorderLayout borderLayout2 = new BorderLayout();

	JPanel jPanelContent = new JPanel();
	Border border2;
	BorderLayout borderLayout3 = new BorderLayout();
	/**
	 * Backs jTableList; jbInit fixes its five columns before any row is added, and loadData
	 * refills it.
	 */
	GTableModel model = new GTableModel();
	JScrollPane jScrollPane1 = new JScrollPane();
	FTable jTableList = new FTable(model);
	Hashtable propsList = new Hashtable();

	public PanelIPConfiguration(FrameMain main) {
		this.main = main;
		try {
			jbInit();
			// Runs after jbInit, and JTable.setShowGrid(true) turns on both horizontal and
			// vertical lines, so the setShowVerticalLines(false) made in jbInit does not last.
			jTableList.setShowGrid(true);

		} catch (Exception ex) {
			// A failure anywhere in jbInit leaves a partly built panel; the error is only printed,
			// not rethrown.
			ex.printStackTrace();
		}
	}

	void jbInit() throws Exception {
		border1 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
		titledBorder1 = new TitledBorder(BorderFactory.createLineBorder(
				SystemColor.controlText, 1), RuntimeVars.getNativeLangString("User_defined_Services"));
		border2 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
		this.setLayout(borderLayout1);
		jPanelMain.setLayout(borderLayout2);
		jPanelContent.setLayout(borderLayout3);
		jTableList.setRequestFocusEnabled(true);
		jTableList.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		jTableList.setGridColor(Color.lightGray);
		jTableList.setShowHorizontalLines(true);
		jTableList.setShowVerticalLines(false);
		model.addMouseListenerToHeaderInTable(jTableList);
		jTableList.setModel(model);
		jTableList.setRowHeight(25);
		jTableList.addMouseListener(new PanelIPConfiguration_jTableList_mouseAdapter(this));
		jTableList.addKeyListener(new PanelIPConfiguration_jTableList_keyAdapter(this));
		this.add(jPanelMain, BorderLayout.CENTER);
		jPanelMain.add(jPanelContent, BorderLayout.CENTER);
		jPanelContent.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTableList, null);
		// Column order here must match the order cells are added to each row in loadData.
		model.addColumn(RuntimeVars.getNativeLangString("Interface_Name"));
		model.addColumn(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_IPAddress"));
		model.addColumn(RuntimeVars.getNativeLangString("Net_Mask"));
		model.addColumn(RuntimeVars.getNativeLangString("Broadcast"));
		model.addColumn(RuntimeVars.getNativeLangString("Status"));
		// Called last, after the columns exist, so each five-cell row lines up with five columns.
		loadData();
	}

	public void loadData() {
		RuntimeVars.setBusyCursor();
		// Clearing first keeps repeated calls from appending duplicate rows.
		model.setRowCount(0);

		try {

			for (int i = 0; i < RuntimeVars.ipConfiguration.length; i++) {
				GlobalOptions.GlobalLog.info("bCast : " + RuntimeVars.ipConfiguration[i].getBroadcast());
				Vector row = new Vector();
				row.add(RuntimeVars.ipConfiguration[i].getInterfaceName());
				row.add(RuntimeVars.ipConfiguration[i].getIpAddress());
				row.add(RuntimeVars.ipConfiguration[i].getNetMask());
				row.add(RuntimeVars.ipConfiguration[i].getBroadcast());
				row.add(RuntimeVars.ipConfiguration[i].getStatus());
				model.addRow(row);
			}
		} catch (Exception ex) {
			// Any exception ends the loop, keeping the rows added so far, but control still
			// reaches the cursor reset below.
			ex.printStackTrace();
		}
		RuntimeVars.setDefaultCursor();
	}

	void jButtonOk_actionPerformed(ActionEvent e) {

	}

	void jButtonEdit_actionPerformed(ActionEvent e) {
		try {
			// Exactly one selected row is required; zero or several selections show the error
			// dialog instead.
			if (jTableList.getSelectedRowCount() == 1) {
				DialogEditIPconfiguration addProp = new DialogEditIPconfiguration(
						main, RuntimeVars.getNativeLangString("Edit_Property"), true, jTableList);
				addProp.setVisible(true);
			} else {
				new DialogOk(RuntimeVars.frameMain,RuntimeVars.getNativeLangString("Error_Select_a_row"), RuntimeVars.getNativeLangString("Please_select_a"), true).setVisible(true);
			}
		} catch (Exception exe) {
			exe.printStackTrace();
		}

	}

	void jTableList_keyPressed(KeyEvent e) {
		// Only the space key opens the editor for the selected row; other keys are ignored here.
		if (e.getKeyCode() == KeyEvent.VK_SPACE) {
			alertPropPopup();
		}
	}

	void alertPropPopup() {
		try {

			int rowSelected = jTableList.getSelectedRow();

			// getSelectedRow returns -1 when nothing is selected, in which case nothing happens.
			if (rowSelected != -1) {
				// The lookup key is the cell at column index 2 of the selected row, cast to
				// String.
				String alertName = (String) jTableList.getValueAt(rowSelected, 2);
				// quotes are doubled so the value stays inside the SQL literal
				String safeAlertName = alertName == null ? null : alertName.replace("'", "''");

				Alerts alert = new Alerts();
				// Only the first record returned by the query is used.
				alert = (Alerts) alert.retrieveAllWhere(" AlertName='" + safeAlertName + "'").elementAt(0);

				DialogAlertPropsAddEdit editProp = new DialogAlertPropsAddEdit(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Edit_Property"), true, alert);

				editProp.setVisible(true);

				// alertsObj is read once setVisible returns; a null value means nothing is written
				// back.
				if (editProp.alertsObj != null) {

					try {
						editProp.alertsObj.updateByKey();
					} catch (SQLException ex) {
						// Only the SQL error code is logged, and the table is still reloaded
						// afterwards.
						GlobalOptions.GlobalLog.severe(RuntimeVars.getNativeLangString("Error_Updating_Alert") + ex.getErrorCode());
					}
				}
				// Runs whether or not the update succeeded, so the table reflects the stored
				// state.
				loadData();
			}

		} catch (Exception exe) {
			exe.printStackTrace();
		}
	}

	void jTableList_mouseClicked(MouseEvent e) {
		// Only double clicks open the editor; single clicks leave normal table selection alone.
		if (e.getClickCount() == 2)
			alertPropPopup();

	}

}
