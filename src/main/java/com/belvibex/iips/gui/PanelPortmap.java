/*
 * Shows the stored portmap records in a table and lets the user add, edit or delete one, or
 * replace them all with a fixed default set. LoadData rebuilds both the table model and the
 * portmapList lookup from Portmap.retrieveAll. The edit and delete actions read the hidden id
 * column of the selected row and fetch the matching Portmap from portmapList. After a database
 * change the panel calls updateCategory, which recomputes rule categories on a background thread
 * behind a progress dialog, and then reloads the table. Add, edit and delete also write an audit
 * entry, and a double-click or the space key on the table goes to the edit action.
 */
package com.belvibex.iips.gui;

import com.belvibex.gui.FTable;
import com.belvibex.gui.GTableModel;
import com.belvibex.gui.dialog.DialogMsgBox;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.gui.dialog.DialogProgressBar;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.Portmap;
import com.belvibex.iips.db.Rules;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.util.CategoryFinder;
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

public class PanelPortmap extends JPanel
{
	/**
	 * Main window, passed as the owner of the add and edit dialogs.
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
	 * Backs the table. The column order set in jbInit is 0 id, 1 name, 2 category, 3 protocol, 4
	 * port, 5 address, 6 packet direction, and LoadData must add the cells of each row in this
	 * same order.
	 */
	GTableModel model = new GTableModel();
	JScrollPane jScrollPane1 = new JScrollPane();
	FTable jTableList = new FTable(model);
	/**
	 * Maps an Integer portmap id to the Portmap object for each row currently shown. The key type
	 * matches the Integer stored in column 0, so a cell value from that column works directly as a
	 * lookup key.
	 */
	Hashtable portmapList = new Hashtable();
	FlowLayout flowLayout2 = new FlowLayout();
	CommandButton jButtonDefaults = new CommandButton();

	/**
	 * Builds the widgets but loads no data, so the caller must call LoadData before the table
	 * shows anything. An exception from jbInit is only printed, which leaves a partly built panel.
	 */
	public PanelPortmap(FrameMain main)
	{
		this.main=main;
		try
		{
			jbInit();
			jTableList.setShowGrid(true);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Lays out an action button row under a scrolling table, plus a bottom strip holding the OK
	 * button. Tooltips, texts, icon paths and mnemonics are looked up with
	 * RuntimeVars.getNativeLangString. Each mnemonic takes charAt(0), so those strings must not be
	 * empty.
	 */
	void jbInit() throws Exception
	{
		border1 = BorderFactory.createLineBorder(SystemColor.controlText,1);
		titledBorder1 = new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText,1),RuntimeVars.getNativeLangString("User_defined_Services"));
		border2 = BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(SystemColor.controlText,1),BorderFactory.createEmptyBorder(12,12,0,12));
		this.setLayout(borderLayout1);
		jPanelMain.setLayout(borderLayout2);
		jPanel1.setMaximumSize(new Dimension(32767,32));
		jPanel1.setMinimumSize(new Dimension(10,32));
		jPanel1.setPreferredSize(new Dimension(10,32));
		jPanel1.setLayout(flowLayout1);
		jPanelContent.setLayout(borderLayout3);
		jPanelBottom.setMaximumSize(new Dimension(120,32));
		jPanelBottom.setMinimumSize(new Dimension(120,32));
		jPanelBottom.setPreferredSize(new Dimension(120,32));
		jPanelBottom.setLayout(flowLayout2);
		jButtonAddNew.setToolTipText(RuntimeVars.getNativeLangString("jButtonAddNew_ToolTipText2"));
		// The icon path is itself a language string and is resolved relative to this class, so it
		// must name a resource on the classpath.
		jButtonAddNew.setIcon(new ImageIcon(PanelPortmap.class.getResource(RuntimeVars.getNativeLangString("images_filenew_png"))));
		jButtonAddNew.setMnemonic(RuntimeVars.getNativeLangString("single_char_30").charAt(0));
		jButtonAddNew.setText(RuntimeVars.getNativeLangString("jButtonAddNew_Text"));
		jButtonAddNew.addActionListener(new PanelPortmap_jButtonAddNew_actionAdapter(this));
		jButtonEdit.setToolTipText(RuntimeVars.getNativeLangString("jButtonEdit_ToolTipText2"));
		jButtonEdit.setIcon(new ImageIcon(PanelPortmap.class.getResource(RuntimeVars.getNativeLangString("images_edit_png"))));
		jButtonEdit.setMnemonic(RuntimeVars.getNativeLangString("single_char_37").charAt(0));
		jButtonEdit.setText(RuntimeVars.getNativeLangString("jButtonEdit_Text1"));
		jButtonEdit.addActionListener(new PanelPortmap_jButtonEdit_actionAdapter(this));
		jButtonDelete.setToolTipText(RuntimeVars.getNativeLangString("jButtonDelete_ToolTipText5"));
		jButtonDelete.setIcon(new ImageIcon(PanelPortmap.class.getResource(RuntimeVars.getNativeLangString("images_delete_png"))));
		jButtonDelete.setMnemonic(RuntimeVars.getNativeLangString("single_char_36").charAt(0));
		jButtonDelete.setSelected(false);
		jButtonDelete.setText(RuntimeVars.getNativeLangString("jButtonDelete_Text1"));
		jButtonDelete.addActionListener(new PanelPortmap_jButtonDelete_actionAdapter(this));
		jButtonOk.setToolTipText(RuntimeVars.getNativeLangString("jButtonCancel_ToolTipText1"));
		jButtonOk.setIcon(new ImageIcon(PanelPortmap.class.getResource(RuntimeVars.getNativeLangString("jButtonOk_Icon"))));
		jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("single_char_26").charAt(0));
		jButtonOk.setText(RuntimeVars.getNativeLangString("jButtonOk_Text"));
		jButtonOk.addActionListener(new PanelPortmap_jButtonOk_actionAdapter(this));
		flowLayout1.setAlignment(FlowLayout.RIGHT);
		jTableList.setRequestFocusEnabled(true);
		jTableList.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jTableList_ToolTipText5"));
		jTableList.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		jTableList.setGridColor(Color.lightGray);
		jTableList.setRowMargin(1);
		jTableList.setShowVerticalLines(false);
		jTableList.setModel(model);
		jTableList.setRowHeight(25);
		jTableList.addKeyListener(new PanelPortmap_jTableList_keyAdapter(this));
		jTableList.addMouseListener(new PanelPortmap_jTableList_mouseAdapter(this));
		jButtonDefaults.setToolTipText(RuntimeVars.getNativeLangString("jButtonDefaults_ToolTipText1"));
		jButtonDefaults.setText(RuntimeVars.getNativeLangString("jButtonDefaults_Text"));
		jButtonDefaults.setIcon(new ImageIcon(PanelPortmap.class.getResource(RuntimeVars.getNativeLangString("jButtonDefaults_Icon"))));
		jButtonDefaults.setMnemonic(RuntimeVars.getNativeLangString("single_char_33").charAt(0));
		jButtonDefaults.addActionListener(new PanelPortmap_jButtonDefaults_actionAdapter(this));
		flowLayout2.setAlignment(FlowLayout.RIGHT);
		jPanelMain.setBorder(null);
		jPanelContent.setBorder(BorderFactory.createEtchedBorder());
		this.add(jPanelMain, BorderLayout.CENTER);
		jPanelMain.add(jPanel1, BorderLayout.SOUTH);
		jPanel1.add(jButtonOk, null);
		jPanelMain.add(jPanelContent, BorderLayout.CENTER);
		jPanelContent.add(jPanelBottom, BorderLayout.SOUTH);
		jPanelBottom.add(jButtonAddNew, null);
		jPanelBottom.add(jButtonEdit, null);
		jPanelBottom.add(jButtonDelete, null);
		jPanelBottom.add(jButtonDefaults, null);
		jPanelContent.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTableList, null);
		// Columns are added in the order that LoadData fills each row.
		model.addColumn(RuntimeVars.getNativeLangString("ID"));
		model.addColumn(RuntimeVars.getNativeLangString("Record_Name"));
		model.addColumn(RuntimeVars.getNativeLangString("jTextFieldCategory_ToolTipText"));
		model.addColumn(RuntimeVars.getNativeLangString("Protocol"));
		model.addColumn(RuntimeVars.getNativeLangString("Port_s_"));
		model.addColumn(RuntimeVars.getNativeLangString("Address1"));
		model.addColumn(RuntimeVars.getNativeLangString("Packet_Direction"));
		model.addMouseListenerToHeaderInTable(jTableList);

		// hide the ID column
		jTableList.getColumnModel().getColumn(0).setMaxWidth(0);
		// Setting both the maximum and the minimum width to zero keeps the id column closed even
		// when the user drags its edges. The id stays in the model, where the edit and delete
		// actions read it.
		jTableList.getColumnModel().getColumn(0).setMinWidth(0);
		jTableList.getTableHeader().getColumnModel().getColumn(0).setMaxWidth(0);
		jTableList.getTableHeader().getColumnModel().getColumn(0).setMinWidth(0);
		// The OK button is built and wired but hidden, so jButtonOk_actionPerformed runs only if
		// something makes the button visible again.
		jButtonOk.setVisible(false);
	}

	/**
	 * Empties the table and refills it, along with portmapList, from all stored records. The busy
	 * cursor set at the start is restored at the end even after an SQLException, which is only
	 * printed.
	 */
	public void LoadData()
	{
		RuntimeVars.setBusyCursor();
		Portmap tmpPortmap = new Portmap();
		// The rows are cleared before the query runs, so if the query fails the table stays empty.
		this.model.setRowCount(0);
		Enumeration enumPortmap;
		try
		{
			Vector allPortmaps = tmpPortmap.retrieveAll();
			if (allPortmaps.isEmpty()==true);
			// The map is replaced only after retrieveAll succeeds, so after a failed query the old
			// map stays in place while the table is empty.
			portmapList = new Hashtable();
			enumPortmap=allPortmaps.elements();
			while(enumPortmap.hasMoreElements())
			{
				Vector row = new Vector();
				tmpPortmap = (Portmap)enumPortmap.nextElement();
				// Stores the record under the same Integer id that goes into column 0, so a later
				// getValueAt(row, 0) finds it whatever the current sort order is.
				portmapList.put(new Integer(tmpPortmap.getPortmapid()),tmpPortmap);
				row.add(new Integer(tmpPortmap.getPortmapid()));
				row.add(tmpPortmap.getPortmapname());
				row.add(tmpPortmap.getPortmapcatname());
				row.add(tmpPortmap.getProtocol());
				row.add(new Integer(tmpPortmap.getPort()));
				// Maps known address tokens to readable labels, ignoring case. For example
				// "$EXT_NET" or "EXTERNAL" shows as "External", "$int_net" shows as "Internal",
				// and any other value, such as "ANY", shows unchanged. getAddress1 must not return
				// null here.
				if ((tmpPortmap.getAddress1().equalsIgnoreCase("external"))||(tmpPortmap.getAddress1().equalsIgnoreCase("$EXT_NET")))
				row.add("External");
				else
				{
					if ((tmpPortmap.getAddress1().equalsIgnoreCase("internal"))||(tmpPortmap.getAddress1().equalsIgnoreCase("$INT_NET")))
					row.add("Internal");
					else
					row.add(tmpPortmap.getAddress1());
				}
				// Converts the numeric packet direction into display text through RuntimeVars.
				row.add(RuntimeVars.getPacketDirectionFromID(tmpPortmap.getPktDir()));

				this.model.addRow(row);
			}
		}
		catch (SQLException ex)
		{
			ex.printStackTrace();
		}
		RuntimeVars.setDefaultCursor();
	}

	/**
	 * Opens the add dialog with a null portmap, meaning a new record. The dialog's portmapObj is
	 * read right after setVisible, and when it is null all database work is skipped, though the
	 * table is still reloaded.
	 */
	void jButtonAddNew_actionPerformed(ActionEvent e)
	{
		DialogPortmapAddEdit addPortmap = new DialogPortmapAddEdit(main, RuntimeVars.getNativeLangString("Add_new_Portmap"), true, null);

		addPortmap.setVisible(true);
		if (addPortmap.portmapObj != null)
		{
			try
			{
				DatabaseAccess dbAccess = new DatabaseAccess();
				// The insert happens only when connect returns true. If connect returns false,
				// nothing is written and nothing is logged.
				if (dbAccess.connect())
				{
					int maxId;
					Portmap pMap = new Portmap();

					// The new id is one more than the current largest id. For example, a maximum
					// of 18 gives an insert with the string "19".
					maxId = pMap.getMaxId();
					maxId++;
					addPortmap.portmapObj.insert(maxId + "");
					// An empty category makes updateCategory recompute the category of every rule.
					updateCategory("");
					// Audit logging has its own catch, so a logging failure neither hides nor
					// undoes the insert that already succeeded.
					try{
						String des = "New Portmap record is added with name "+addPortmap.portmapObj.getPortmapname();
                                                RuntimeVars.auditLogs.addNewConfigurationActivity("Add - New Portmap Record Inserted",RuntimeVars.loginName,des);
						}
					catch(Exception ex)
						{
       							GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities"+ex.getMessage());
						}
					}
			}
			catch (SQLException ex)
			{
				// Only the SQL error code is logged, and the reload below still runs.
				GlobalOptions.GlobalLog.severe(RuntimeVars.getNativeLangString("Error_Inserting1")+ex.getErrorCode());
			}
		}

		LoadData();
	}

	/**
	 * Works only when exactly one row is selected; any other count shows a message dialog. The
	 * record is found by reading the hidden id cell of the selected view row and looking it up in
	 * portmapList.
	 */
	void jButtonEdit_actionPerformed(ActionEvent e)
	{
		RuntimeVars.setBusyCursor();
		DialogPortmapAddEdit addPortmap;
		if (jTableList.getSelectedRowCount() == 1)
		{
			addPortmap = new DialogPortmapAddEdit(main, RuntimeVars.getNativeLangString("Edit_Portmap"), true, (Portmap)portmapList.get(jTableList.getValueAt(jTableList.getSelectedRow(),0)));

			addPortmap.setVisible(true);
			this.updateUI();
			if (addPortmap.portmapObj != null)
			{
				try
				{
					// Writes the edited fields back to the row that has this record's key.
					addPortmap.portmapObj.updateByKey();
					// An edit may change the category, so every rule is recomputed rather than one
					// category.
					updateCategory("");
						try{
								String des = "Portmap record is modified which has name "+addPortmap.portmapObj.getPortmapname();
                                                                RuntimeVars.auditLogs.addNewConfigurationActivity("Modify - Portmap Record Modified",RuntimeVars.loginName,des);
							}
						catch(Exception ex)
							{
       								GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities"+ex.getMessage());
							}
					RuntimeVars.setDefaultCursor();
				}
				catch(SQLException ex)
				{
					GlobalOptions.GlobalLog.severe("Error Updating Portmap - SQL exception:"+ex.getErrorCode());
				}
			}

			// Reloads whether or not the dialog returned a record. LoadData ends by restoring the
			// default cursor.
			LoadData();
		}
		else
		{
			RuntimeVars.setDefaultCursor();
			new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"), RuntimeVars.getNativeLangString("Please_select_a"), true).setVisible(true);
		}
	}

	/**
	 * Asks the main frame to remove this panel.
	 */
	void jButtonOk_actionPerformed(ActionEvent e)
	{
		RuntimeVars.frameMain.removePane(this);
	}

	/**
	 * Replaces every portmap with 18 fixed records, ids "1" to "18". One Portmap object is reused
	 * for all of them, and each block sets all eight fields before insert so no value carries over
	 * from the previous record. Every default uses address "ANY", an empty address type and second
	 * address, and packet direction 2.
	 */
	void jButtonDefaults_actionPerformed(ActionEvent e)
	{
		RuntimeVars.setBusyCursor();
		try
		{
			Portmap portmap = new Portmap();
			// Existing rows are removed first, so the fixed ids 1 to 18 are written into an empty
			// table. If getMaxId returns the largest id, a record added afterwards gets id 19.
			portmap.deleteAll();

			portmap.setPortmapname("defTELNET");
			portmap.setPortmapcatname("TELNET");
			portmap.setAddresstype("");
			portmap.setAddress1("ANY");
			portmap.setAddress2("");
			portmap.setPort(23);
			portmap.setProtocol("TCP");
			portmap.setPktDir(2);
			portmap.insert("1");

			portmap.setPortmapname("defSNMP");
			portmap.setPortmapcatname("SNMP");
			portmap.setAddresstype("");
			portmap.setAddress1("ANY");
			portmap.setAddress2("");
			portmap.setPort(161);
			portmap.setProtocol("UDP");
			portmap.setPktDir(2);
			portmap.insert("2");

			portmap.setPortmapname("defSNMPTRAP");
			portmap.setPortmapcatname("SNMP");
			portmap.setAddresstype("");
			portmap.setAddress1("ANY");
			portmap.setAddress2("");
			portmap.setPort(162);
			portmap.setProtocol("UDP");
			portmap.setPktDir(2);
			portmap.insert("3");

			portmap.setPortmapname("defUDPRPC");
			portmap.setPortmapcatname("UDPRPC");
			portmap.setAddresstype("");
			portmap.setAddress1("ANY");
			portmap.setAddress2("");
			portmap.setPort(111);
			portmap.setProtocol("UDP");
			portmap.setPktDir(2);
			// Port 111 appears twice, under UDP here and TCP in the next record, with the protocol
			// and category telling them apart. Port 53 below is handled the same way.
			portmap.insert("4");

			portmap.setPortmapname("defTCPRPC");
			portmap.setPortmapcatname("TCPRPC");
			portmap.setAddresstype("");
			portmap.setAddress1("ANY");
			portmap.setAddress2("");
			portmap.setPort(111);
			portmap.setProtocol("TCP");
			portmap.setPktDir(2);
			portmap.insert("5");

			portmap.setPortmapname("defMOUNTD");
			portmap.setPortmapcatname("TCPRPC");
			portmap.setAddresstype("");
			portmap.setAddress1("ANY");
			portmap.setAddress2("");
			portmap.setPort(1025);
			portmap.setProtocol("TCP");
			portmap.setPktDir(2);
			portmap.insert("6");

			portmap.setPortmapname("defSTATD");
			portmap.setPortmapcatname("UDPRPC");
			portmap.setAddresstype("");
			portmap.setAddress1("ANY");
			portmap.setAddress2("");
			portmap.setPort(1024);
			portmap.setProtocol("UDP");
			portmap.setPktDir(2);
			portmap.insert("7");

			portmap.setPortmapname("defRPC1");
			portmap.setPortmapcatname("UDPRPC");
			portmap.setAddresstype("");
			portmap.setAddress1("ANY");
			portmap.setAddress2("");
			portmap.setPort(369);
			portmap.setProtocol("UDP");
			portmap.setPktDir(2);
			portmap.insert("8");

			portmap.setPortmapname("defUDPDNS");
			portmap.setPortmapcatname("UDPDNS");
			portmap.setAddresstype("");
			portmap.setAddress1("ANY");
			portmap.setAddress2("");
			portmap.setPort(53);
			portmap.setProtocol("UDP");
			portmap.setPktDir(2);
			portmap.insert("9");

			portmap.setPortmapname("defTCPDNS");
			portmap.setPortmapcatname("TCPDNS");
			portmap.setAddresstype("");
			portmap.setAddress1("ANY");
			portmap.setAddress2("");
			portmap.setPort(53);
			portmap.setProtocol("TCP");
			portmap.setPktDir(2);
			portmap.insert("10");

			portmap.setPortmapname("defPOP3");
			portmap.setPortmapcatname("POP3");
			portmap.setAddresstype("");
			portmap.setAddress1("ANY");
			portmap.setAddress2("");
			portmap.setPort(110);
			portmap.setProtocol("TCP");
			portmap.setPktDir(2);
			portmap.insert("11");

			portmap.setPortmapname("defFTP");
			portmap.setPortmapcatname("FTP");
			portmap.setAddresstype("");
			portmap.setAddress1("ANY");
			portmap.setAddress2("");
			portmap.setPort(21);
			portmap.setProtocol("TCP");
			portmap.setPktDir(2);
			portmap.insert("12");

			portmap.setPortmapname("defHTTP");
			portmap.setPortmapcatname("HTTP");
			portmap.setAddresstype("");
			portmap.setAddress1("ANY");
			portmap.setAddress2("");
			portmap.setPort(80);
			portmap.setProtocol("TCP");
			portmap.setPktDir(2);
			portmap.insert("13");

			portmap.setPortmapname("defHTTP1");
			portmap.setPortmapcatname("HTTP");
			portmap.setAddresstype("");
			portmap.setAddress1("ANY");
			portmap.setAddress2("");
			portmap.setPort(8080);
			portmap.setProtocol("TCP");
			portmap.setPktDir(2);
			portmap.insert("14");

			portmap.setPortmapname("defHTTP2");
			portmap.setPortmapcatname("HTTP");
			portmap.setAddresstype("");
			portmap.setAddress1("ANY");
			portmap.setAddress2("");
			portmap.setPort(3128);
			portmap.setProtocol("TCP");
			portmap.setPktDir(2);
			portmap.insert("15");

			portmap.setPortmapname("defSMTP");
			portmap.setPortmapcatname("SMTP");
			portmap.setAddresstype("");
			portmap.setAddress1("ANY");
			portmap.setAddress2("");
			portmap.setPort(25);
			portmap.setProtocol("TCP");
			portmap.setPktDir(2);
			portmap.insert("16");

			portmap.setPortmapname("defIMAP");
			portmap.setPortmapcatname("IMAP");
			portmap.setAddresstype("");
			portmap.setAddress1("ANY");
			portmap.setAddress2("");
			portmap.setPort(143);
			portmap.setProtocol("TCP");
			portmap.setPktDir(2);
			portmap.insert("17");

			portmap.setPortmapname("defNNTP");
			portmap.setPortmapcatname("NNTP");
			portmap.setAddresstype("");
			portmap.setAddress1("ANY");
			portmap.setAddress2("");
			portmap.setPort(119);
			portmap.setProtocol("TCP");
			portmap.setPktDir(2);
			portmap.insert("18");

			// Many categories may have changed, so all rules are recomputed.
			updateCategory("");
		}
		catch (SQLException ex)
		{
			// If an insert fails, the later records are skipped, and the table keeps only the
			// records inserted before the failure. The reload below shows that partial state.
			GlobalOptions.GlobalLog.severe(RuntimeVars.getNativeLangString("Error_restoring")+ex.getErrorCode());
		}
		LoadData();
		// Called after the table is reloaded, then the cursor is restored.
		RuntimeVars.frameMain.startBlinkSync();
		RuntimeVars.setDefaultCursor();
	}

	/**
	 * Deletes the single selected record after a Yes/No style confirmation, and shows a message
	 * dialog when zero or several rows are selected.
	 */
	void jButtonDelete_actionPerformed(ActionEvent e)
	{
		if (jTableList.getSelectedRowCount() == 1)
		{
			DialogMsgBox confirmation = new DialogMsgBox(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelPortmap_DialogMsgBox_DeletePM_Title"), RuntimeVars.getNativeLangString("PanelPortmap_DialogMsgBox_DeletePM_Msg"), 771);
			confirmation.setVisible(true);
			// Any answer other than "YES" leaves the method without touching the database or
			// reloading.
			if (!confirmation.getButtonAction().equals("YES"))
				return;

			Portmap deletePortmap = (Portmap)portmapList.get(jTableList.getValueAt(jTableList.getSelectedRow(),0));
			try
			{
				// The category is read before the record is deleted, so only rules in that
				// category are recomputed afterwards.
				String category= deletePortmap.getPortmapcatname();
				// Deletes by the record's id, the same value that keys portmapList.
				deletePortmap.deleteByIndex(deletePortmap.getPortmapid());
				updateCategory(category);
					try{
							String des = "One Portmap record is deleted with name "+deletePortmap.getPortmapname();
                                                        RuntimeVars.auditLogs.addNewConfigurationActivity("Delete - One Portmap Record Deleted",RuntimeVars.loginName,des);
						}
					catch(Exception ex)
						{
       							GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities"+ex.getMessage());
						}

			}
			catch(SQLException ex)
			{
				// Only the error code is logged. The table is still reloaded, so it shows whatever
				// the database now holds.
				GlobalOptions.GlobalLog.severe(RuntimeVars.getNativeLangString("Error_Deleting1")+ex.getErrorCode());
			}
			LoadData();
			RuntimeVars.frameMain.startBlinkSync();
		}
		else
		{
			new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"), RuntimeVars.getNativeLangString("Please_select_a1"), true).setVisible(true);
		}

	}

	/**
	 * Recomputes rule categories on a new thread and returns at once, so the caller's following
	 * LoadData runs alongside it. An empty category rewrites the category of every rule. Any other
	 * name limits the work to rules whose Category column matches RuntimeVars.getCategoryFromName,
	 * and also recomputes their probe value. The thread restores the default cursor when it
	 * finishes or when an SQLException ends it.
	 */
	void updateCategory(final String category)
	{
		RuntimeVars.setBusyCursor();
		final String cat = category;
		if (category.equals(""))
		{
			// recompute the category of every rule
			Thread th = new Thread(new Runnable()
					{
						public void run()
						{
							try
							{
                                                                RuntimeVars.setBusyCursor();
								Rules rulestable = new Rules();
								// Loads every rule, since each one's category is re-derived from
								// its rule text.
								Vector rows = rulestable.retrieveAll();
								DialogProgressBar pb = new DialogProgressBar(RuntimeVars.frameMain, "", false);
								pb.setMessages(RuntimeVars.getNativeLangString(" pb_Messages1"), RuntimeVars.getNativeLangString("jLabelTitle_Text"));
								pb.setSize(225, 125);
								// The bar's range is the rule count, and it advances by one for
								// each rule saved. For example, 40 rules take it from 0 to 40.
								pb.resetProgressBar(rows.size());
								pb.setVisible(true);
								for (int idx=0; idx<rows.size(); idx++)
								{
									Rules rule = (Rules)rows.elementAt(idx);
									// User-defined text takes precedence. Only when it is blank
									// after trimming is the default rule text used. getUserdef
									// must not return null.
									if (rule.getUserdef().trim().equals(""))
									{
										rule.setCategory(CategoryFinder.FindCategory(rule.getDefaultrule()));
									}
									else
									{
										rule.setCategory(CategoryFinder.FindCategory(rule.getUserdef()));
									}
									// Each rule is saved as soon as it is recomputed, so an
									// SQLException partway keeps the earlier rules' new
									// categories.
									rule.updateByKey();
									pb.setValue(1+pb.getValue());
								}
								pb.dispose();
						RuntimeVars.setDefaultCursor();
							}
							catch(SQLException exe)
							{
					exe.printStackTrace();
				RuntimeVars.setDefaultCursor();
				GlobalOptions.GlobalLog.severe(RuntimeVars.getNativeLangString("Error_Portmap") + exe.getErrorCode());
							}
						}
				    });
			th.start();
		}
		else
		{
			// recompute category and probe only for the rules of the given category
			Thread th = new Thread(new Runnable()
					{
						public void run()
						{
							try
							{
                                                                RuntimeVars.setBusyCursor();
								Rules rulestable = new Rules();
						  // The WHERE clause is built by string concatenation, so the result of
						  // getCategoryFromName goes directly into the SQL text.
						  Vector rows = rulestable.retrieveAllWhere(" Category=" + RuntimeVars.getCategoryFromName(cat));
								DialogProgressBar pb = new DialogProgressBar(RuntimeVars.frameMain, "", false);
								pb.setMessages(RuntimeVars.getNativeLangString(" pb_Messages1"), RuntimeVars.getNativeLangString("jLabelTitle_Text"));
								pb.setSize(225, 125);
								pb.resetProgressBar(rows.size());
								pb.setVisible(true);
								for (int idx=0; idx<rows.size(); idx++)
								{
									Rules rule = (Rules)rows.elementAt(idx);
									if (rule.getUserdef().trim().equals(""))
									{
										rule.setCategory(CategoryFinder.FindCategory(rule.getDefaultrule()));
										// This branch also recomputes the probe value from the
										// same text that chose the category.
										rule.setProbe(CategoryFinder.ProbeRule(rule.getDefaultrule()));
									}
									else
									{
										rule.setCategory(CategoryFinder.FindCategory(rule.getUserdef()));
										rule.setProbe(CategoryFinder.ProbeRule(rule.getUserdef()));
									}
									rule.updateByKey();
									pb.setValue(1+pb.getValue());
								}
								pb.dispose();
						RuntimeVars.setDefaultCursor();
							}
							catch(SQLException ex)
							{
								// Here the exception is printed and the cursor restored, but no
								// error is sent to GlobalLog.
								ex.printStackTrace();
								RuntimeVars.setDefaultCursor();
							}
						}
					});
			th.start();
		}
	}

	/**
	 * A double-click runs the edit action, which still needs exactly one selected row. The edit
	 * action does not read its event argument, so null is passed.
	 */
	void jTableList_mouseClicked(MouseEvent e)
	{
		int count = e.getClickCount();
		if (count == 2)
		{
			jButtonEdit_actionPerformed(null);
			return;
		}
	}

	/**
	 * Pressing the space key on the table runs the same edit action as a double-click.
	 */
	void jTableList_keyPressed(KeyEvent e)
	{
		if (e.getKeyCode() == KeyEvent.VK_SPACE)
		{
			jButtonEdit_actionPerformed(null);
			return;
		}
	}
}
