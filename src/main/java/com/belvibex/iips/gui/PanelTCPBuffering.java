/*
 * Shows the TCP buffering records of the current sensor in a table and lets the user add, edit or
 * delete them. LoadData fills both the table model and tcpbufferingList from the database, keyed
 * by record id. The edit and delete handlers read the hidden id in column 0 of the selected row to
 * fetch the record back from that map. Each change is written to the database, then an audit entry
 * is attempted, then LoadData runs again so the table and map match the stored rows. A double
 * click or the space key on the table routes into the edit handler through the adapter classes.
 */
package com.belvibex.iips.gui;

import com.belvibex.gui.FTable;
import com.belvibex.gui.GTableModel;
import com.belvibex.gui.dialog.DialogMsgBox;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.Tcpbuffering;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class PanelTCPBuffering extends JPanel {
	/**
	 * Owner frame passed to the add and edit dialogs; the other dialogs and removePane use
	 * RuntimeVars.frameMain instead.
	 */
	FrameMain main = null;
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanelMain = new JPanel();
	Border border1;
	TitledBorder titledBorder1;
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanelContent = new JPanel();
	JPanel jPanelBottom = new JPanel();
	Border border2;
	CommandButton jButtonAddNew = new CommandButton();
	CommandButton jButtonEdit = new CommandButton();
	CommandButton jButtonDelete = new CommandButton();
	BorderLayout borderLayout3 = new BorderLayout();
	CommandButton jButtonOk = new CommandButton();
	FlowLayout flowLayout1 = new FlowLayout();
	/**
	 * Shared with jTableList; column 0 holds the Integer record id that serves as the key into
	 * tcpbufferingList.
	 */
	GTableModel model = new GTableModel();
	JScrollPane jScrollPane1 = new JScrollPane();
	FTable jTableList = new FTable(model);
	/**
	 * Maps each Integer record id to the Tcpbuffering loaded for that row. LoadData replaces it on
	 * every load, so any record fetched from it comes from the most recent load.
	 */
	Hashtable tcpbufferingList = new java.util.Hashtable();

	/**
	 * Builds the components but loads no rows; LoadData must be called to fill the table. If
	 * jbInit throws, the trace is printed and the panel is left partly built.
	 */
	public PanelTCPBuffering(FrameMain main) {
		this.main = main;
		try {
			jbInit();
			// Runs after jbInit, so it turns vertical grid lines back on after jbInit switched
			// them off. It is skipped when jbInit throws.
			jTableList.setShowGrid(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Declared below the constructor, yet every field initializer runs before the constructor
	 * body, so this is already set when jbInit uses it.
	 */
	FlowLayout flowLayout2 = new FlowLayout();

	/**
	 * Sets up borders, buttons, listeners and layout, then adds the seven model columns. The
	 * columns must exist before the width calls below can reach indices 0 and 3.
	 */
	void jbInit() throws Exception {
		titledBorder1 = new TitledBorder(BorderFactory.createLineBorder(
				SystemColor.controlText, 1), RuntimeVars
				.getNativeLangString("User_defined_Services"));
		border1 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
		// Line border with 12 pixels of padding on the top, left and right and none at the bottom.
		border2 = BorderFactory.createCompoundBorder(BorderFactory
				.createLineBorder(SystemColor.controlText, 1),
				BorderFactory.createEmptyBorder(12, 12, 0, 12));
		this.setLayout(borderLayout1);
		jPanelMain.setBorder(border2);
		jPanelMain.setLayout(borderLayout2);
		jPanel1.setMinimumSize(new Dimension(10, 40));
		jPanel1.setPreferredSize(new Dimension(10, 40));
		jPanel1.setLayout(flowLayout1);
		jPanelContent.setLayout(borderLayout3);
		jPanelBottom.setLayout(flowLayout2);
		jButtonAddNew.setToolTipText(RuntimeVars
				.getNativeLangString("PanelTCPBuffering_jButtonAddNew_ToolTipText"));
		// The icon path comes from the language strings and is resolved relative to this class
		// through getResource.
		jButtonAddNew.setIcon(new ImageIcon(PanelTCPBuffering.class
				.getResource(RuntimeVars
						.getNativeLangString("PanelTCPBuffering_jButtonAddNew_Icon"))));
		// Takes the first character of the localized string, so each mnemonic string must be
		// non-empty or charAt(0) throws.
		jButtonAddNew
				.setMnemonic(RuntimeVars
						.getNativeLangString("PanelTCPBuffering_jButtonAddNew_Mnemonic")
						.charAt(0));
		jButtonAddNew.setText(RuntimeVars
				.getNativeLangString("PanelTCPBuffering_jButtonAddNew_Text"));
		jButtonAddNew
				.addActionListener(new PanelTCPBuffering_jButtonAddNew_actionAdapter(
						this));
		jButtonEdit.setToolTipText(RuntimeVars
				.getNativeLangString("PanelTCPBuffering_jButtonEdit_ToolTipText"));
		jButtonEdit.setIcon(new ImageIcon(PanelTCPBuffering.class
				.getResource(RuntimeVars
						.getNativeLangString("PanelTCPBuffering_jButtonEdit_Icon"))));
		jButtonEdit.setMnemonic(RuntimeVars
				.getNativeLangString("PanelTCPBuffering_jButtonEdit_Mnemonic")
				.charAt(0));
		jButtonEdit.setText(RuntimeVars
				.getNativeLangString("PanelTCPBuffering_jButtonEdit_Text"));
		jButtonEdit
				.addActionListener(new PanelTCPBuffering_jButtonEdit_actionAdapter(
						this));
		jButtonDelete
				.setToolTipText(RuntimeVars
						.getNativeLangString("PanelTCPBuffering_jButtonDelete_ToolTipText"));
		jButtonDelete
				.setIcon(new ImageIcon(PanelTCPBuffering.class
						.getResource(RuntimeVars
								.getNativeLangString("PanelTCPBuffering_jButtonDelete_Icon"))));
		jButtonDelete
				.setMnemonic(RuntimeVars
						.getNativeLangString("PanelTCPBuffering_jButtonDelete_Mnemonic")
						.charAt(0));
		jButtonDelete.setSelected(false);
		jButtonDelete
				.setText(RuntimeVars
						.getNativeLangString("PanelTCPBuffering_jButtonDelete_Text"));
		jButtonDelete
				.addActionListener(new PanelTCPBuffering_jButtonDelete_actionAdapter(
						this));
		jButtonOk
				.setToolTipText(RuntimeVars
						.getNativeLangString("PanelTCPBuffering_jButtonOk_ToolTipText"));
		jButtonOk.setIcon(new ImageIcon(PanelTCPBuffering.class
				.getResource(RuntimeVars
						.getNativeLangString("PanelTCPBuffering_jButtonOk_Icon"))));
		jButtonOk.setMnemonic(RuntimeVars
				.getNativeLangString("PanelTCPBuffering_jButtonOk_Mnemonic")
				.charAt(0));
		jButtonOk
				.setText(RuntimeVars
						.getNativeLangString("PanelTCPBuffering_jButtonOk_Text"));
		jButtonOk
				.addActionListener(new PanelTCPBuffering_jButtonOk_actionAdapter(
						this));
		flowLayout1.setAlignment(FlowLayout.RIGHT);
		jTableList.setRequestFocusEnabled(true);
		jTableList
				.setToolTipText(RuntimeVars.startHtmlTag
						+ RuntimeVars
								.getNativeLangString("PanelTCPBuffering_jTableList_ToolTipText"));
		jTableList.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		jTableList.setGridColor(Color.lightGray);
		jTableList.setRowMargin(1);
		jTableList.setShowVerticalLines(false);
		jTableList.setModel(model);
		jTableList.setRowHeight(25);
		jTableList
				.addKeyListener(new PanelTCPBuffering_jTableList_keyAdapter(
						this));
		jTableList
				.addMouseListener(new PanelTCPBuffering_jTableList_mouseAdapter(
						this));
		flowLayout2.setAlignment(FlowLayout.CENTER);
		this.add(jPanelMain, java.awt.BorderLayout.CENTER);
		jPanelMain.add(jPanel1, java.awt.BorderLayout.SOUTH);
		jPanel1.add(jButtonOk, null);
		jPanelMain.add(jPanelContent, java.awt.BorderLayout.CENTER);
		jPanelContent.add(jPanelBottom, java.awt.BorderLayout.SOUTH);
		jPanelBottom.add(jButtonAddNew, null);
		jPanelBottom.add(jButtonEdit, null);
		jPanelBottom.add(jButtonDelete, null);
		jPanelContent.add(jScrollPane1, java.awt.BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTableList, null);

		// Column order here must match the order in which LoadData adds values to each row.
		model.addColumn(RuntimeVars.getNativeLangString("ID"));
		model.addColumn(RuntimeVars
				.getNativeLangString("PanelTCPBuffering_model_Enabled"));
		model.addColumn(RuntimeVars
				.getNativeLangString("PanelTCPBuffering_model_Record_Name"));
		model.addColumn(RuntimeVars
				.getNativeLangString("PanelTCPBuffering_model_Snet"));
		model.addColumn(RuntimeVars
				.getNativeLangString("PanelTCPBuffering_model_port"));
		model.addColumn(RuntimeVars
				.getNativeLangString("PanelTCPBuffering_model_Direction"));
		model.addColumn(RuntimeVars
				.getNativeLangString("PanelTCPBuffering_model_mode"));

		model.addMouseListenerToHeaderInTable(jTableList);
		// Width 0 hides column 0, the record id, while its value stays in the model for the edit
		// and delete lookups.
		jTableList.getColumnModel().getColumn(0).setMaxWidth(0);
		jTableList.getColumnModel().getColumn(0).setMinWidth(0);

		jTableList.getTableHeader().getColumnModel().getColumn(0)
				.setMaxWidth(0);
		jTableList.getTableHeader().getColumnModel().getColumn(0)
				.setMinWidth(0);
		// Column 3, which LoadData fills with getSnet(), is hidden the same way.
		jTableList.getColumnModel().getColumn(3).setMaxWidth(0);
		jTableList.getColumnModel().getColumn(3).setMinWidth(0);

		jTableList.getTableHeader().getColumnModel().getColumn(3)
				.setMaxWidth(0);
		jTableList.getTableHeader().getColumnModel().getColumn(3)
				.setMinWidth(0);

		// The OK button is built and wired but hidden here; its handler removes this panel from
		// the main frame.
		jButtonOk.setVisible(false);

	}

	/**
	 * Clears the table, queries every Tcpbuffering whose SensorID equals the current sensor's id,
	 * and adds one row per record while rebuilding tcpbufferingList. For a record with id 5,
	 * enabled 1 and port 8080 the row is 5, "yes", name, snet, "8080", direction text, mode. Any
	 * enabled value other than 1 shows "no".
	 */
	public void LoadData() {
		RuntimeVars.setBusyCursor();
		Tcpbuffering tmpTcpbuffering = new Tcpbuffering();
		// Rows are cleared before the query, so a failed query leaves the table empty.
		model.setRowCount(0);
		try {
			Vector allTcpbufferings = tmpTcpbuffering
					.retrieveAllWhere(" SensorID ="
							+ RuntimeVars.sensorObj.getSensorid());
			Enumeration enumTcpbuffering = allTcpbufferings.elements();
			tcpbufferingList = new java.util.Hashtable();
			while (enumTcpbuffering.hasMoreElements()) {
				Vector row = new Vector();
				tmpTcpbuffering = (Tcpbuffering) enumTcpbuffering.nextElement();
				// The key is the same Integer value put in column 0, so getValueAt on that column
				// finds this record again through Integer equality.
				tcpbufferingList.put(new Integer(tmpTcpbuffering.getRecid()),
						tmpTcpbuffering);
				row.add(new Integer(tmpTcpbuffering.getRecid()));
				if (tmpTcpbuffering.getEnabled() == 1) {
					row.add("yes");
				} else {
					row.add("no");
				}
				row.add(tmpTcpbuffering.getTcpname());
				row.add(tmpTcpbuffering.getSnet());
				// The port is shown as a string.
				row.add(tmpTcpbuffering.getPort() + "");
				row
						.add(RuntimeVars.getPacketDirectionFromID(tmpTcpbuffering
								.getPktdir()));
				row.add(tmpTcpbuffering.getMode());
				model.addRow(row);

			}
		} catch (SQLException e) {
			e.printStackTrace();
			RuntimeVars.setDefaultCursor();
		}
		// Runs on both the normal and the failure path, undoing the setBusyCursor call at the
		// start.
		RuntimeVars.setDefaultCursor();

	}

	/**
	 * Opens the add dialog with no record. When the dialog leaves tcpbufferingObj non-null, the
	 * new record gets an id one above the current maximum and is inserted; for example, a highest
	 * id of 7 gives 8. LoadData runs in every case, including when tcpbufferingObj is null or the
	 * insert failed.
	 */
	void jButtonAddNew_actionPerformed(ActionEvent e) {
		DialogTCPBufferingAddEdit addTcpbuffering = new DialogTCPBufferingAddEdit(
				main, RuntimeVars
						.getNativeLangString("PanelTCPBuffering_Add_TCPBuffering"),
				true, null);
		addTcpbuffering.setVisible(true);
		if (addTcpbuffering.tcpbufferingObj != null) {
			try {
				DatabaseAccess dbAccess = new DatabaseAccess();
				// Nothing is inserted if connect returns false, and that case logs no error.
				if (dbAccess.connect()) {
					Tcpbuffering tcpBuff = new Tcpbuffering();
					addTcpbuffering.tcpbufferingObj.setRecid(tcpBuff.getMaxId() + 1);
					addTcpbuffering.tcpbufferingObj.insert();
					
					// The audit step has its own catch, so a failure there is only logged and is
					// never reported as an insert error.
					try {
						String des = "New TCP Buffering record is addded with name "
								+ addTcpbuffering.tcpbufferingObj.getTcpname();
						RuntimeVars.auditLogs
								.addNewConfigurationActivity(
										"Add - New TCP Buffering Record Inserted",
										RuntimeVars.loginName, des);
					} catch (Exception ex) {
						GlobalOptions.GlobalLog
								.severe("Error While Inserting Configuration Activities"
										+ ex.getMessage());
					}
				}
			} catch (SQLException e2) {
				// SQL failures from getMaxId or insert are logged by their error code only.
				GlobalOptions.GlobalLog.severe(RuntimeVars.getNativeLangString("Error_Inserting1")
						+ e2.getErrorCode());
			}
		}
		LoadData();
	}

	/**
	 * Works only when exactly one row is selected. It fetches that row's record from
	 * tcpbufferingList by its hidden id and passes it to the dialog. If tcpbufferingObj is
	 * non-null afterwards, it is saved with updateByKey, an audit entry is attempted, and the
	 * table is reloaded. With zero or several rows selected, an error dialog is shown instead.
	 */
	void jButtonEdit_actionPerformed(ActionEvent e) {
		if (jTableList.getSelectedRowCount() == 1) {
			DialogTCPBufferingAddEdit addTcpbuffering = new DialogTCPBufferingAddEdit(
					main,
					RuntimeVars
							.getNativeLangString("PanelTCPBuffering_Edit_TCPBuffering"),
					true, (Tcpbuffering) tcpbufferingList.get(jTableList
							.getValueAt(jTableList.getSelectedRow(), 0)));
			addTcpbuffering.setVisible(true);
			this.updateUI();
			if (addTcpbuffering.tcpbufferingObj != null) {
				try {
					addTcpbuffering.tcpbufferingObj.updateByKey();
					
					try {
						String des = "TCP Buffering record modified is which has name "
								+ addTcpbuffering.tcpbufferingObj.getTcpname();
						RuntimeVars.auditLogs
								.addNewConfigurationActivity(
										"Modify - TCP Buffering Record Modified",
										RuntimeVars.loginName, des);
					} catch (Exception ex) {
						GlobalOptions.GlobalLog
								.severe("Error While Inserting Configuration Activities"
										+ ex.getMessage());
					}
				} catch (SQLException e2) {
					GlobalOptions.GlobalLog
							.severe("Error Updating Tcpbuffering - SQL exception:"
									+ e2.getErrorCode());
				}
			}
			// Reloads even when nothing was saved, so the table and map again match the database.
			LoadData();
		} else {
			new DialogOk(
					RuntimeVars.frameMain,
					RuntimeVars
							.getNativeLangString("PanelTCPBuffering_Edit_Error_Title_Select_Row"),
					RuntimeVars
							.getNativeLangString("PanelTCPBuffering_Edit_Error_Msg_Select_Row"),
					true).setVisible(true);
		} 
	}

	/**
	 * Reached through the hidden OK button's adapter.
	 */
	void jButtonOk_actionPerformed(ActionEvent e) {
		RuntimeVars.frameMain.removePane(this);
	}

	/**
	 * Needs exactly one selected row and a confirmation whose button action is "YES"; any other
	 * answer returns without change. The record is taken from tcpbufferingList by the row's hidden
	 * id and deleted by its record id. The table is then reloaded and startBlinkSync is called on
	 * the main frame, whether or not the delete succeeded.
	 */
	void jButtonDelete_actionPerformed(ActionEvent e) {
		if (jTableList.getSelectedRowCount() == 1) {
			DialogMsgBox confirmation = new DialogMsgBox(
					RuntimeVars.frameMain,
					RuntimeVars
							.getNativeLangString("PanelTCPBuffering_DialogMsgBox_Delete_Title"),
					RuntimeVars
							.getNativeLangString("PanelTCPBuffering_DialogMsgBox_Delete_Msg"),
					771);
			confirmation.setVisible(true);
			if (!confirmation.getButtonAction().equals("YES")) {
				return;
			} else {
				Tcpbuffering deleteTcpbuffering = (Tcpbuffering) tcpbufferingList
						.get(jTableList.getValueAt(jTableList.getSelectedRow(),
								0));
				try {
					deleteTcpbuffering.deleteByIndex(deleteTcpbuffering
							.getRecid());
					
					// As in add and edit, a failure in the audit step is logged apart from the
					// delete itself.
					try {
						String des = "One TCP Buffering record is deleted with name "
								+ deleteTcpbuffering.getTcpname();
						RuntimeVars.auditLogs
								.addNewConfigurationActivity(
										"Delete - TCP Buffering Record Deleted",
										RuntimeVars.loginName, des);
					} catch (Exception ex) {
						GlobalOptions.GlobalLog
								.severe("Error While Inserting Configuration Activities"
										+ ex.getMessage());
					}
				} catch (SQLException e2) {
					GlobalOptions.GlobalLog.severe(RuntimeVars.getNativeLangString("Error_Deleting1")
							+ e2.getErrorCode());
				}
				LoadData();
				RuntimeVars.frameMain.startBlinkSync();
			}
		} else {
			new DialogOk(
					RuntimeVars.frameMain,
					RuntimeVars
							.getNativeLangString("PanelTCPBuffering_Delete_Error_Title_Select_Row"),
					RuntimeVars
							.getNativeLangString("PanelTCPBuffering_Delete_Error_Msg_Select_Row"),
					true).setVisible(true);
		}

	}

	/**
	 * Only a click count of exactly 2 opens the editor; a third rapid click reports 3 and does
	 * nothing.
	 */
	void jTableList_mouseClicked(MouseEvent e) {
		if (e.getClickCount() == 2) {
			// The edit handler never reads its event argument, so null is passed.
			jButtonEdit_actionPerformed(null);
		}
	}

	void jTableList_keyPressed(KeyEvent e) {
		// The space key also opens the edit dialog.
		if (e.getKeyCode() == KeyEvent.VK_SPACE) {
			jButtonEdit_actionPerformed(null);
		}
	}
}
