/*
 * Shows the packet-capture profiles of the current sensor in a table and lets the user add, edit,
 * clone, delete, start, stop and download them. The handlers for existing profiles read the
 * selected row's hidden CapID (column 0) and its status text (column 8). They reload that record
 * from the database through PacketCapture, then open the add/edit dialog, write the record, or
 * hand a start, stop or download request to CmdManager on a SwingWorker. The field taObj carries
 * the record from a handler into the worker it starts. After each change LoadData rebuilds the
 * table, and the status text it writes is what later handlers test.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.belvibex.gui.FTable;
import com.belvibex.gui.GTableModel;
import com.belvibex.gui.dialog.DialogMsgBox;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.gui.dialog.DialogProgressBar;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.DatabaseQueryBuilder;
import com.belvibex.iips.db.PacketCapture;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.gui.components.GlassPane;
import com.belvibex.iips.gui.components.SwingWorker;
import com.belvibex.iips.util.CmdManager;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The layout puts the capture table in the centre of jPanelProperties and a vertical column of
 * command buttons to its east, with a right-aligned OK bar along the south edge of the panel.
 */
public class PanelPacketCapture extends JPanel
{
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanelControls = new JPanel();
	CommandButton jButtonOk = new CommandButton();
	FlowLayout flowLayout1 = new FlowLayout();
	GTableModel modelProperties = new GTableModel();
	FTable jTableLearning = new FTable(modelProperties);
	BorderLayout borderLayout117 = new BorderLayout();
	CommandButton jButtonCapturingEdit = new CommandButton();
	BorderLayout borderLayout9 = new BorderLayout();
	CommandButton jButtonCapturingClone = new CommandButton();
	JPanel jPanelCapturingControl = new JPanel();
	CommandButton jButtonCapturingAddNew = new CommandButton();
	JPanel jPanelCapturingList = new JPanel();
	VerticalFlowLayout verticalFlowLayout5 = new VerticalFlowLayout();
	CommandButton jButtonCapturingReport = new CommandButton();
	CommandButton jButtonCapturingDelete = new CommandButton();
	CommandButton jButtonCapturingStart = new CommandButton();
	JScrollPane jScrollPaneCapturing = new JScrollPane();
	BorderLayout borderLayout6 = new BorderLayout();
	JPanel jPanelProperties = new JPanel();
	JPanel jPanelCapturingControlButtons = new JPanel();
	GTableModel modelReport = new GTableModel();
	BorderLayout borderLayout118 = new BorderLayout();
	CommandButton jButtonCapturingStop = new CommandButton();

	/**
	 * Frame whose glass pane jbInit replaces and the download worker shows and hides; it is only
	 * set by the constructor that takes a frame.
	 */
	FrameMain main = null;
	/**
	 * CapID of the row picked by the last single click, set in jTableLearning_mouseClicked, or 0
	 * when no row value could be read.
	 */
	public int lid = 0;
	static boolean flag = false;

	CommandButton jButtonDownload = new CommandButton();
	/**
	 * Placeholder progress dialog; every download worker builds a fresh one and assigns it here
	 * before using it, and the catch in that worker hides whichever one is current.
	 */
	DialogProgressBar pbUpgrade = new DialogProgressBar(null, "", false, false, true);

	/**
	 * Record handed from a button handler to the anonymous SwingWorker it starts. The worker reads
	 * this field when it runs, not when it is created, so assigning taObj again while a worker is
	 * still running changes the record that worker sends and updates.
	 */
	PacketCapture taObj = new PacketCapture();

	// Constructor
	public PanelPacketCapture()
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
	public PanelPacketCapture(FrameMain main)
	{
		try
		{
			// main has to be assigned before jbInit, because jbInit installs a new GlassPane on
			// this frame.
			this.main = main;
			jbInit();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Builds and wires every widget. Labels, tooltips, mnemonics and icon resource paths all come
	 * from RuntimeVars.getNativeLangString keys. Each mnemonic is the first character of its
	 * looked-up string, so that string must not be empty, or charAt(0) throws
	 * StringIndexOutOfBoundsException.
	 */
	void jbInit() throws Exception
	{
		this.setLayout(borderLayout1);
		jButtonOk.setToolTipText(RuntimeVars.getNativeLangString("PanelTAProfile_jButtonOk_ToolTipText"));
		// Class.getResource resolves the looked-up path against the named class, so a relative
		// path is found next to that class rather than this one.
		jButtonOk.setIcon(new ImageIcon(PanelPortmap.class.getResource(RuntimeVars.getNativeLangString("PanelTAProfile_jButtonOk_Icon"))));
		jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("PanelTAProfile_jButtonOk_Mnemonic").charAt(0));
		jButtonOk.setText(RuntimeVars.getNativeLangString("PanelTAProfile_jButtonOk_Text"));
		jButtonOk.addActionListener(new PanelPacketCapture_jButtonOk_actionAdapter(this));
		flowLayout1.setAlignment(FlowLayout.RIGHT);
		jPanelControls.setLayout(flowLayout1);
		jButtonCapturingEdit.setIcon(new ImageIcon(PanelSensor.class.getResource(RuntimeVars.getNativeLangString("PanelTAProfile_jButtonLearningEdit_Icon"))));
		jButtonCapturingEdit.setMnemonic(RuntimeVars.getNativeLangString("PanelTAProfile_jButtonLearningEdit_Mnemonic").charAt(0));
		jButtonCapturingEdit.setText(RuntimeVars.getNativeLangString("PanelTAProfile_jButtonLearningEdit_Text"));
		jButtonCapturingEdit.addActionListener(new PanelPacketCapture_jButtonCapturingEdit_actionAdapter(this));
		jButtonCapturingClone.setIcon(new ImageIcon(PanelRules.class.getResource(RuntimeVars.getNativeLangString("PanelTAProfile_jButtonLearningClone_Icon"))));
		jButtonCapturingClone.setMnemonic(RuntimeVars.getNativeLangString("PanelTAProfile_jButtonLearningClone_Mnemonic").charAt(0));
		jButtonCapturingClone.setText(RuntimeVars.getNativeLangString("PanelTAProfile_jButtonLearningClone_Text"));
		jButtonCapturingClone.addActionListener(new PanelPacketCapture_jButtonCapturingClone_actionAdapter(this));
		jPanelCapturingControl.setLayout(borderLayout9);
		jButtonCapturingAddNew.setIcon(new ImageIcon(PanelSensor.class.getResource(RuntimeVars.getNativeLangString("PanelLearning_jButtonLearningAddNew_Icon"))));
		jButtonCapturingAddNew.setMnemonic(RuntimeVars.getNativeLangString("PanelLearning_jButtonLearningAddNew_Mnemonic").charAt(0));
		jButtonCapturingAddNew.setText(RuntimeVars.getNativeLangString("PanelLearning_jButtonLearningAddNew_Text"));
		jButtonCapturingAddNew.addActionListener(new PanelPacketCapture_jButtonCapturingAddNew_actionAdapter(this));
		jPanelCapturingList.setLayout(borderLayout117);
		verticalFlowLayout5.setAlignment(FlowLayout.CENTER);
		jButtonCapturingDelete.setText(RuntimeVars.getNativeLangString("PanelTAProfile_jButtonLearningDelete_Text"));
		jButtonCapturingDelete.addActionListener(new PanelPacketCapture_jButtonCapturingDelete_actionAdapter(this));
		jButtonCapturingDelete.setSelected(false);
		jButtonCapturingDelete.setMnemonic(RuntimeVars.getNativeLangString("PanelTAProfile_jButtonLearningDelete_Mnemonic").charAt(0));
		jButtonCapturingDelete.setIcon(new ImageIcon(PanelSensor.class.getResource(RuntimeVars.getNativeLangString("PanelTAProfile_jButtonLearningDelete_Icon"))));
		jButtonCapturingStart.setToolTipText(RuntimeVars.getNativeLangString("PacketCapture_Start_Text"));
		jButtonCapturingStart.setMnemonic(RuntimeVars.getNativeLangString("PanelTAProfile_jButtonLearningStart_Mnemonic").charAt(0));
		jButtonCapturingStart.setIcon(new ImageIcon(PanelSensor.class.getResource(RuntimeVars.getNativeLangString("jButtonCapturingStart_Icon"))));
		jButtonCapturingStop.setIcon(new ImageIcon(PanelSensor.class.getResource(RuntimeVars.getNativeLangString("jButtonCapturingStop_Icon"))));
		jButtonCapturingStart.setSelected(false);
		jButtonCapturingStart.setText(RuntimeVars.getNativeLangString("PacketCapture_Start_Text"));
		jButtonCapturingStart.addActionListener(new PanelPacketCapture_jButtonCapturingStart_actionAdapter(this));
		jPanelProperties.setLayout(borderLayout6);
		jPanelProperties.setPreferredSize(new Dimension(579, 525));
		jPanelCapturingControlButtons.setLayout(verticalFlowLayout5);
		jTableLearning.addMouseListener(new PanelPacketCapture_jTableLearning_mouseAdapter(this));
		jButtonCapturingStop.setText(RuntimeVars.getNativeLangString("PacketCapture_Stop_Text"));
		jButtonCapturingStop.addActionListener(new PanelPacketCapture_jButtonCapturingStop_actionAdapter(this));
		jButtonCapturingStop.setSelected(false);
		jButtonCapturingStop.setMnemonic(RuntimeVars.getNativeLangString("PanelTAProfile_jButtonLearningStop_Mnemonic").charAt(0));
		jButtonCapturingStop.setToolTipText(RuntimeVars.getNativeLangString("PacketCapture_Stop_Text"));
		this.addMouseListener(new PanelPacketCapture_this_mouseAdapter(this));
		jButtonDownload.setText(RuntimeVars.getNativeLangString("PacketCapture_Download_Text"));
		jButtonDownload.setSelected(false);
		jButtonDownload.setIcon(new ImageIcon(PanelSensor.class.getResource(RuntimeVars.getNativeLangString("jButtonCapturingDownload_Icon"))));
		jButtonDownload.setMnemonic(RuntimeVars.getNativeLangString("PanelTAProfile_jButtonLearningStart_Mnemonic").charAt(0));
		jButtonDownload.addActionListener(new PanelPacketCapture_jButtonDownload_actionAdapter(this));
		jScrollPaneCapturing.setPreferredSize(new Dimension(454, 525));
		jPanelCapturingList.setPreferredSize(new Dimension(454, 525));
		this.add(jPanelControls, BorderLayout.SOUTH);
		jPanelControls.add(jButtonOk, null);
		this.add(jPanelProperties, BorderLayout.NORTH);
		jPanelProperties.add(jPanelCapturingList, BorderLayout.CENTER);
		jPanelCapturingList.add(jScrollPaneCapturing, BorderLayout.CENTER);
		jPanelProperties.add(jPanelCapturingControl, BorderLayout.EAST);
		jPanelCapturingControl.add(jPanelCapturingControlButtons, BorderLayout.CENTER);
		jScrollPaneCapturing.getViewport().add(jTableLearning, null);
		jPanelCapturingControlButtons.add(jButtonDownload, null);
		jPanelCapturingControlButtons.add(jButtonCapturingAddNew, null);
		jPanelCapturingControlButtons.add(jButtonCapturingEdit, null);
		jPanelCapturingControlButtons.add(jButtonCapturingClone, null);
		jPanelCapturingControlButtons.add(jButtonCapturingDelete, null);
		jPanelCapturingControlButtons.add(jButtonCapturingStart, null);
		jPanelCapturingControlButtons.add(jButtonCapturingStop, null);
		jPanelCapturingControlButtons.add(jButtonCapturingReport, null);

		// The column order is a contract: LoadData adds cells in exactly this order, and the
		// handlers read the CapID at index 0 and the status text at index 8.
		modelProperties.addColumn("CapID");
		modelProperties.addColumn("CapName");
		modelProperties.addColumn("SensorID");
		modelProperties.addColumn("Interface");
		modelProperties.addColumn("Address1");
		modelProperties.addColumn("Address2");
		modelProperties.addColumn("Protocol");
		modelProperties.addColumn("Number Of Packets");
		modelProperties.addColumn("Capture Status");
		modelProperties.addMouseListenerToHeaderInTable(jTableLearning);
		// CapID (0) and SensorID (2) are hidden by forcing their width to 0 in both the table's
		// and the header's column model. They stay in the table, so reads by index still find
		// them. JTable.getValueAt takes view indexes, so those reads assume the columns keep their
		// model order.
		jTableLearning.getColumnModel().getColumn(0).setMaxWidth(0);
		jTableLearning.getColumnModel().getColumn(0).setMinWidth(0);
		jTableLearning.getTableHeader().getColumnModel().getColumn(0).setMaxWidth(0);
		jTableLearning.getTableHeader().getColumnModel().getColumn(0).setMinWidth(0);
		jTableLearning.getColumnModel().getColumn(2).setMaxWidth(0);
		jTableLearning.getColumnModel().getColumn(2).setMinWidth(0);
		jTableLearning.getTableHeader().getColumnModel().getColumn(2).setMaxWidth(0);
		jTableLearning.getTableHeader().getColumnModel().getColumn(2).setMinWidth(0);

		// The Report button is added to the button column but kept hidden, and its handler is
		// empty. The OK button is hidden too, so its removePane call is not reachable from the
		// screen.
		jButtonCapturingReport.setVisible(false);
		jButtonOk.setVisible(false);
		// A new glass pane replaces the frame's current one each time this panel is built; it
		// starts hidden and is shown only while a capture file is downloading.
		main.glassPane = new GlassPane();
		main.setGlassPane(main.glassPane);
		main.glassPane.setVisible(false);

	}

	/**
	 * Clears every row, then asks PacketCapture for all records of the sensor currently in
	 * RuntimeVars.sensorObj and adds one nine-cell row per record. The busy cursor is set first
	 * and the default cursor is restored both on success and when the query throws SQLException.
	 * In that case the error is only printed, and the table stays cleared or holds the rows added
	 * before the failure.
	 */
	public void LoadData()
	{
		RuntimeVars.setBusyCursor();
		PacketCapture tmpLearning = new PacketCapture();
		modelProperties.setRowCount(0);
		try
		{
			Vector allLearning = tmpLearning.retrieveBySensorID(RuntimeVars.sensorObj.getSensorid());
			Enumeration enumLearning = allLearning.elements();
			while(enumLearning.hasMoreElements())
			{
				Vector row = new Vector();
				tmpLearning = (PacketCapture)enumLearning.nextElement();
				// CapID is stored as an Integer, and handlers get it back with toString followed
				// by Integer.parseInt.
				row.add(new Integer(tmpLearning.getCapID()));
				row.add(tmpLearning.getCapName());
				row.add(""+tmpLearning.getSensorid());
				row.add(tmpLearning.getInterface());
				if(tmpLearning.getSourceip().equalsIgnoreCase("external") || tmpLearning.getSourceip().equalsIgnoreCase("$EXT_NET"))
					row.add("External");
				else if(tmpLearning.getSourceip().equalsIgnoreCase("internal") || tmpLearning.getSourceip().equalsIgnoreCase("$INT_NET"))
					row.add("Internal");
				else
					row.add(tmpLearning.getSourceip()+":"+tmpLearning.getSourceport());
				if(tmpLearning.getDestip().equalsIgnoreCase("external") || tmpLearning.getDestip().equalsIgnoreCase("$EXT_NET"))
					row.add("External");
				else if(tmpLearning.getDestip().equalsIgnoreCase("internal") || tmpLearning.getDestip().equalsIgnoreCase("$INT_NET"))
					row.add("Internal");
				else
					row.add(tmpLearning.getDestip()+":"+tmpLearning.getDestport());
				row.add(tmpLearning.getProtocol());
				row.add(tmpLearning.getNoOfPackets()+"");
				// Maps the stored status code to the text in column 8: 0 Not Started, 1 Started, 2
				// Abruptly Ended, 3 Stopped, -1 Ready For Download. Both -2 and -3 show Download
				// Completed, and any other code shows Not Started. Edit, Start, Stop and Download
				// branch on these exact strings, so renaming a label changes what those buttons
				// allow.
				if(tmpLearning.getStatusCode() == 0)
					row.add("Not Started");
				else if(tmpLearning.getStatusCode() == 1)
					row.add("Started");
				else if(tmpLearning.getStatusCode() == 2)
					row.add("Abruptly Ended");
				else if(tmpLearning.getStatusCode() == 3)
					row.add("Stopped");
				else if(tmpLearning.getStatusCode() == -1)
					row.add("Ready For Download");
				else if(tmpLearning.getStatusCode() == -2)
					row.add("Download Completed");
				else if(tmpLearning.getStatusCode() == -3)
					row.add("Download Completed");
				else
					row.add("Not Started");
				modelProperties.addRow(row);
			}
		}
		catch(SQLException ex)
		{
			ex.printStackTrace();
			RuntimeVars.setDefaultCursor();
		}
		RuntimeVars.setDefaultCursor();
	}
	void jButtonOutputEdit_actionPerformed(ActionEvent e){}
	/**
	 * Opens the add dialog with its start-now checkbox enabled. A non-null lrnObj after the dialog
	 * closes means a profile to save. The new record gets the next CapID from the database and the
	 * current sensor id, and is inserted. If it was saved with status 1, a start request goes to
	 * the sensor. The table is reloaded whether or not anything was saved.
	 */
	void jButtonCapturingAddNew_actionPerformed(ActionEvent e)
	{
		DialogAddEditPacketCapture tmpLrnObj = new DialogAddEditPacketCapture(RuntimeVars.frameMain, "Add Packet Capture Profile", true, null);
		tmpLrnObj.jCheckboxStartNow.setEnabled(true);
		// lrnObj is read right after setVisible, so this relies on the dialog blocking until it is
		// closed.
		tmpLrnObj.setVisible(true);
		if (tmpLrnObj.lrnObj != null )
		{
			try
			{
				String query = "";
				DatabaseAccess dbAccess = new DatabaseAccess();
				if(dbAccess.connect())
				{
					query = DatabaseQueryBuilder.queryForMaxPacketCaptureID();
					ResultSet r = dbAccess.executeQuery(query);
					// Assumes the query returns exactly one row. If its single value is SQL NULL,
					// getInt gives 0 and the new CapID is 1. Otherwise, for example, a value of 7
					// gives CapID 8. If connect fails, the CapID is left as the dialog set it.
					r.next();
					GlobalOptions.GlobalLog.info("Max CapID is : "+r.getInt(1)+(1));
					tmpLrnObj.lrnObj.setCapID(r.getInt(1)+1);
					r.close();
					query = "";
					dbAccess.disconnect();
				}
				tmpLrnObj.lrnObj.setSensorid(RuntimeVars.sensorObj.getSensorid());
				tmpLrnObj.lrnObj.insert();

				// Status 1 is the code shown as Started, so a record saved with it still needs the
				// start request to reach the sensor.
				if (tmpLrnObj.lrnObj.getStatusCode() == 1)
				{
					taObj = tmpLrnObj.lrnObj;
					// With no sensor connection, no request is sent and the status goes back to 0,
					// so the table shows Not Started instead of Started.
					if(RuntimeVars.configSocket.CheckConnection())
					{
						// Start Packet Capture Worker Thread
						SwingWorker workerStartPcap = new SwingWorker()
						{
							public Object construct()
							{
								// The progress dialog is kept in the global RuntimeVars.pb, so any
								// other code that uses pb sees this instance while the request is
								// in flight.
								RuntimeVars.pb = new DialogProgressBar(RuntimeVars.frameMain, "", false, false, false);
								RuntimeVars.pb.setMessages(RuntimeVars.productName+" - "+"Sending request to Sensor", "Please wait... while sending start packet capture request to Sensor");
								RuntimeVars.pb.setSize(450,100);
								RuntimeVars.pb.jProgressBar1.setIndeterminate(true);
								RuntimeVars.pb.setVisible(true);

								// When the start request fails, the user sees a timeout message,
								// the record's status is written back as 0 and the table reloads.
								// On success the status is changed through
								// queryForPacketCaptureStart instead. SQL errors on either path
								// are discarded.
								if(!CmdManager.sendStartPacketCapture(taObj))
								{
									RuntimeVars.pb.setVisible(false);
									DialogOk dlg = new DialogOk(RuntimeVars.frameMain, "Response timed out...", "Start Packet Capture response timed out. Unable to serve the request. Try again after few seconds.", true);
									dlg.setVisible(true);
									try
									{
										taObj.setStatusCode(0);
										taObj.updateByKey();
									}
									catch(SQLException e){}
									LoadData();
									RuntimeVars.setDefaultCursor();
									return null;
								}
								else
								{
									// Mark the capture as started in the database.
									DatabaseAccess dbAccess = new DatabaseAccess();
									if(dbAccess.connect())
									{
										try
										{
											String query = DatabaseQueryBuilder.queryForPacketCaptureStart(taObj.getCapID());
											dbAccess.doUpdateQuery(query);
											dbAccess.disconnect();
										}
										catch(SQLException e){}
									}
								}
								LoadData();
								RuntimeVars.pb.setVisible(false);
								return null;
							}
						};
						// start returns at once, so the audit entry and the LoadData at the end of
						// this method run while the request may still be pending. The worker
						// reloads the table again when it finishes.
						workerStartPcap.start();
					}
					else
					{
						tmpLrnObj.lrnObj.setStatusCode(0);
						tmpLrnObj.lrnObj.updateByKey();
					}
				}
				// An audit-log failure is only logged; it does not undo the insert above.
				try
				{
					String des = "New Packet Capture record is added with capture name "+tmpLrnObj.lrnObj.getCapName();
					RuntimeVars.auditLogs.addNewConfigurationActivity("Add - New Packet Capture Record Inserted", RuntimeVars.loginName, des);
				}
				catch(Exception ex)
				{
					GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities"+ex.getMessage());
				}

			}
			catch(SQLException ex)
			{
				GlobalOptions.GlobalLog.severe(RuntimeVars.getNativeLangString("Error_Inserting1")+ex.getErrorCode());
			}
		}
		LoadData();
	}

	/**
	 * Edits the single selected profile unless its status text is Started. The record is reloaded
	 * by CapID, because the table does not hold every field. If retrieveAllLikeKey returns an
	 * empty Vector, elementAt(0) throws ArrayIndexOutOfBoundsException, which the SQLException
	 * catch below does not handle.
	 */
	void jButtonCapturingEdit_actionPerformed(ActionEvent e)
	{
		try
		{
			if(jTableLearning.getSelectedRowCount() == 1)
			{
				String check = (jTableLearning.getValueAt(jTableLearning.getSelectedRow(),8)).toString();
				if(check.equalsIgnoreCase("Started"))
				{
					DialogOk dlg = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Packet_Capture_start_title"), RuntimeVars.getNativeLangString("Packet_Capture_Not_Edit"), true);
					dlg.setVisible(true);
				}
				else
				{
					taObj = (PacketCapture) taObj.retrieveAllLikeKey(Integer.parseInt((jTableLearning.getValueAt(jTableLearning.getSelectedRow(),0)).toString())).elementAt(0);
					DialogAddEditPacketCapture dialogTL = new DialogAddEditPacketCapture(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("DiaglogAddEditLearning_EditPacketCapture"), true, taObj);
					dialogTL.setVisible(true);
					updateUI();
					if(dialogTL.lrnObj != null )
					{
						dialogTL.lrnObj.setSensorid(RuntimeVars.sensorObj.getSensorid());
						// updateByKey writes back under the existing CapID, unlike Add and Clone,
						// which take a new one from the database.
						dialogTL.lrnObj.updateByKey();
						try
						{
							String des = "Packet Capture record is modified with capture name "+dialogTL.lrnObj.getCapName();
							RuntimeVars.auditLogs.addNewConfigurationActivity("Modify - Packet Capture Record Modified", RuntimeVars.loginName, des);
						}
						catch(Exception ex)
						{
							GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities"+ex.getMessage());
						}
					}
					// The start step is checked apart from the save so that a start request only
					// follows a saved record whose status is 1. A cancelled dialog leaves lrnObj
					// null and skips both.
					if (dialogTL.lrnObj != null && dialogTL.lrnObj.getStatusCode() == 1)
					{
						taObj = dialogTL.lrnObj;
						if(RuntimeVars.configSocket.CheckConnection())
						{
							// Start Packet Capture Worker Thread
							SwingWorker workerStartPcap = new SwingWorker()
							{
								public Object construct()
								{
									RuntimeVars.pb = new DialogProgressBar(RuntimeVars.frameMain, "", false, false, false);
									RuntimeVars.pb.setMessages(RuntimeVars.productName+" - "+"Sending request to Sensor", "Please wait... while sending start packet capture request to Sensor");
									RuntimeVars.pb.setSize(450,100);
									RuntimeVars.pb.jProgressBar1.setIndeterminate(true);
									RuntimeVars.pb.setVisible(true);

									if(!CmdManager.sendStartPacketCapture(taObj))
									{
										RuntimeVars.pb.setVisible(false);
										DialogOk dlg = new DialogOk(RuntimeVars.frameMain, "Response timed out...", "Start Packet Capture response timed out. Unable to serve the request. Try again after few seconds.", true);
										dlg.setVisible(true);
										try
										{
											taObj.setStatusCode(0);
											taObj.updateByKey();
										}
										catch(SQLException e){}
										LoadData();
										RuntimeVars.setDefaultCursor();
										return null;
									}
									else
									{
										// Mark the capture as started in the database.
										DatabaseAccess dbAccess = new DatabaseAccess();
										if(dbAccess.connect())
										{
											try
											{
												String query = DatabaseQueryBuilder.queryForPacketCaptureStart(taObj.getCapID());
												dbAccess.doUpdateQuery(query);
												dbAccess.disconnect();
											}
											catch(SQLException e){}
										}
									}
									LoadData();
									RuntimeVars.pb.setVisible(false);
									return null;
								}
							};
							workerStartPcap.start();
						}
						else
						{
							dialogTL.lrnObj.setStatusCode(0);
							dialogTL.lrnObj.updateByKey();
						}
					}
					LoadData();
				}
			}
			else
			{
				DialogOk dialogOk = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"), RuntimeVars.getNativeLangString("Please_select_a"), true);
				dialogOk.setVisible(true);
			}

		}
		catch(SQLException ex)
		{
			GlobalOptions.GlobalLog.severe("Error Updating Edit Packet Capture - SQL exception:"+ex.getMessage());
		}
	}

	/**
	 * Copies the selected profile into a new record. The name gets "-1" appended, so "web" becomes
	 * "web-1". Only the in-memory copy is renamed, so the stored original is untouched. If the
	 * user confirms, the copy is inserted with the next CapID and the current sensor id, and it is
	 * started the same way as in Add when its status is 1.
	 */
	void jButtonCapturingClone_actionPerformed(ActionEvent e)
	{
		try
		{
			if(jTableLearning.getSelectedRowCount() == 1)
			{
				taObj = (PacketCapture) taObj.retrieveAllLikeKey(Integer.parseInt((jTableLearning.getValueAt(jTableLearning.getSelectedRow(),0)).toString())).elementAt(0);
				taObj.setCapName(taObj.getCapName()+"-1");
				DialogAddEditPacketCapture addLearning = new DialogAddEditPacketCapture(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Clone_Learning"), true, taObj);
				addLearning.setVisible(true);
				if (addLearning.lrnObj != null )
				{
					DatabaseAccess dbAccess = new DatabaseAccess();
					if(dbAccess.connect())
					{
						String query = DatabaseQueryBuilder.queryForMaxPacketCaptureID();
						ResultSet r = dbAccess.executeQuery(query);
						r.next();
						// As in Add, a query value of 7 gives the clone CapID 8, and a NULL value
						// gives 1.
						addLearning.lrnObj.setCapID(r.getInt(1)+1);
						r.close();
						query = "";
						dbAccess.disconnect();
					}

					addLearning.lrnObj.setSensorid(RuntimeVars.sensorObj.getSensorid());
					addLearning.lrnObj.insert();

					if (addLearning.lrnObj.getStatusCode() == 1)
					{
						taObj = addLearning.lrnObj;
						if(RuntimeVars.configSocket.CheckConnection())
						{
							// Start Packet Capture Worker Thread
							SwingWorker workerStartPcap = new SwingWorker()
							{
								public Object construct()
								{
									RuntimeVars.pb = new DialogProgressBar(RuntimeVars.frameMain, "", false, false, false);
									RuntimeVars.pb.setMessages(RuntimeVars.productName+" - "+"Sending request to Sensor", "Please wait... while sending start packet capture request to Sensor");
									RuntimeVars.pb.setSize(450,100);
									RuntimeVars.pb.jProgressBar1.setIndeterminate(true);
									RuntimeVars.pb.setVisible(true);

									if(!CmdManager.sendStartPacketCapture(taObj))
									{
										RuntimeVars.pb.setVisible(false);
										DialogOk dlg = new DialogOk(RuntimeVars.frameMain, "Response timed out...", "Start Packet Capture response timed out. Unable to serve the request. Try again after few seconds.", true);
										dlg.setVisible(true);
										try
										{
											taObj.setStatusCode(0);
											taObj.updateByKey();
										}
										catch(SQLException e){}
										LoadData();
										RuntimeVars.setDefaultCursor();
										return null;
									}
									else
									{
										// Mark the capture as started in the database.
										DatabaseAccess dbAccess = new DatabaseAccess();
										if(dbAccess.connect())
										{
											try
											{
												String query = DatabaseQueryBuilder.queryForPacketCaptureStart(taObj.getCapID());
												dbAccess.doUpdateQuery(query);
												dbAccess.disconnect();
											}
											catch(SQLException e){}
										}
									}
									LoadData();
									RuntimeVars.pb.setVisible(false);
									return null;
								}
							};
							workerStartPcap.start();
						}
						else
						{
							addLearning.lrnObj.setStatusCode(0);
							addLearning.lrnObj.updateByKey();
						}
					}
				}
				LoadData();
			}
			else
			{
				DialogOk dialogOk = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Select_single_row"), RuntimeVars.getNativeLangString("Select_single_row_Text"), true);
				dialogOk.setVisible(true);
			}
		}
		catch(SQLException ex){GlobalOptions.GlobalLog.severe("Error while cloning capture record");}
	}

	/**
	 * Deletes the selected profile after a YES confirmation. The refusal for a running capture
	 * tests the status code reloaded from the database, not the table text. The local taObj
	 * shadows the field, so this handler never changes the record other handlers or workers use.
	 */
	void jButtonCapturingDelete_actionPerformed(ActionEvent e)
	{
		if(jTableLearning.getSelectedRowCount() == 1)
		{
			try
			{
				PacketCapture taObj = new PacketCapture();
				taObj = (PacketCapture) taObj.retrieveAllLikeKey(Integer.parseInt((jTableLearning.getValueAt(jTableLearning.getSelectedRow(),0)).toString())).elementAt(0);
				if(taObj != null )
				{
					if(taObj.getStatusCode() == 1)
					{
						DialogOk dlg = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Packet_Capture_delete_error_title"), RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("Packet_Capture_is_started_message")+RuntimeVars.endHtmlTag, true);
						dlg.setVisible(true);
						return;
					}
				}
				DialogMsgBox confirmation = new DialogMsgBox(RuntimeVars.frameMain,RuntimeVars.getNativeLangString("Packet_Capture_Delete_Confirmation_title"),RuntimeVars.getNativeLangString("Packet_Capture_Delete_Confirmation_message"), 771);
				confirmation.setVisible(true);
				// Any answer other than exactly "YES" cancels without touching the database or
				// reloading the table.
				if (!confirmation.getButtonAction().equals("YES"))
				{
					return;
				}
				// An audit-log failure after the delete is only logged; the row is already gone.
				taObj.deleteByKey(taObj.getCapID());

				try
				{
					String des = "Packet Capture record is deleted with capture name "+taObj.getCapName();
					RuntimeVars.auditLogs.addNewConfigurationActivity("Delete - Packet Capture Record Deleted", RuntimeVars.loginName, des);
				}
				catch(Exception ex)
				{
					GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities"+ex.getMessage());
				}
			}
			catch(SQLException ex)
			{
				GlobalOptions.GlobalLog.severe("Error deleting packet capture record, error is:"+ex.getMessage());
			}
			LoadData();
		}
		else
		{
			DialogOk dlg = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Learning_Select_row"), RuntimeVars.getNativeLangString("Packet_Capture_Select_to_delete"), true);
			dlg.setVisible(true);
		}
	}

	/**
	 * Starts the capture on the selected row if its table status is not Started. It also requires
	 * that checkIfCaptureStartedOnInterface returns 0 for the record's interface and that the
	 * sensor connection is up. A missing connection returns without a message. If the worker's
	 * request fails, only a timeout message is shown and the stored status is not changed. This
	 * differs from Add, Edit and Clone, which write status 0 back.
	 */
	void jButtonCapturingStart_actionPerformed(ActionEvent e)
	{
		RuntimeVars.setBusyCursor();

		try
		{
			if(jTableLearning.getSelectedRowCount() == 1)
			{
				String check = (jTableLearning.getValueAt(jTableLearning.getSelectedRow(),8)).toString();
				if(check.equalsIgnoreCase("Started"))
				{
					DialogOk dlg = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Packet_Capture_start_title"), RuntimeVars.getNativeLangString("Packet_Capture_Already_Started"), true);
					dlg.setVisible(true);
				}
				else
				{
					taObj = (PacketCapture) taObj.retrieveAllLikeKey(Integer.parseInt((jTableLearning.getValueAt(jTableLearning.getSelectedRow(),0)).toString())).elementAt(0);
					// A result of 1 or more for the record's interface stops the start, so each
					// interface runs at most one capture.
					if(taObj.checkIfCaptureStartedOnInterface(taObj.getInterface()) >= 1)
					{
						DialogOk dlg = new DialogOk(RuntimeVars.frameMain, "Capture already in progress...", "Only one capture can be started per interface. Capture is already in progress on the selected interface.", true);
						dlg.setVisible(true);
						RuntimeVars.setDefaultCursor();
						return;
					}
					if(!RuntimeVars.configSocket.CheckConnection())
					{
						RuntimeVars.setDefaultCursor();
						return;
					}

					// Start Packet Capture Worker Thread
					SwingWorker workerStartPcap = new SwingWorker()
					{
						public Object construct()
						{
							RuntimeVars.pb = new DialogProgressBar(RuntimeVars.frameMain, "", false, false, false);
							RuntimeVars.pb.setMessages(RuntimeVars.productName+" - "+"Sending request to Sensor", "Please wait... while sending start packet capture request to Sensor");
							RuntimeVars.pb.setSize(450,100);
							RuntimeVars.pb.jProgressBar1.setIndeterminate(true);
							RuntimeVars.pb.setVisible(true);

							if(!CmdManager.sendStartPacketCapture(taObj))
							{
								RuntimeVars.pb.setVisible(false);
								DialogOk dlg = new DialogOk(RuntimeVars.frameMain, "Response timed out...", "Start Packet Capture response timed out. Unable to serve the request. Try again after few seconds.", true);
								dlg.setVisible(true);
								RuntimeVars.setDefaultCursor();
								return null;
							}
							else
							{
								// Mark the capture as started in the database.
								DatabaseAccess dbAccess = new DatabaseAccess();
								if(dbAccess.connect())
								{
									try
									{
										String query = DatabaseQueryBuilder.queryForPacketCaptureStart(taObj.getCapID());
										dbAccess.doUpdateQuery(query);
										dbAccess.disconnect();
									}
									catch(SQLException e){}
								}
							}
							LoadData();
							RuntimeVars.pb.setVisible(false);
							return null;
						}
					};
					workerStartPcap.start();
				}
			}
			else
			{
				DialogOk dlg = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Learning_Select_row"), RuntimeVars.getNativeLangString("Packet_Capture_Select_to_start"), true);
				dlg.setVisible(true);
			}
		}
		catch(SQLException ex)
		{
			GlobalOptions.GlobalLog.severe("Error Updating Traffic Learning - SQL exception:"+ex.getMessage());
			ex.printStackTrace();
		}
		// This default cursor is restored as soon as the worker is started, not when the sensor
		// answers.
		RuntimeVars.setDefaultCursor();
	}

	/**
	 * Handles the selected row by its status text. Ready For Download or Stopped starts a
	 * transfer. Download Completed shows the local file path, for example user.dir/8_web.pcap for
	 * CapID 8 named web. Any other status says the capture is not finished. The record goes into
	 * RuntimeVars.selectedCapObjForDownload before the check, because the download worker reads it
	 * from there.
	 */
	void jButtonDownload_actionPerformed(ActionEvent e)
	{
		try
		{
			if(jTableLearning.getSelectedRowCount() == 1)
			{
				String check = (jTableLearning.getValueAt(jTableLearning.getSelectedRow(),8)).toString();
				PacketCapture taObj = new PacketCapture();
				taObj = (PacketCapture) taObj.retrieveAllLikeKey(Integer.parseInt((jTableLearning.getValueAt(jTableLearning.getSelectedRow(),0)).toString())).elementAt(0);
				RuntimeVars.selectedCapObjForDownload = taObj;
				if(!check.equalsIgnoreCase("Ready For Download") && !check.equalsIgnoreCase("Stopped"))
				{
					if(check.equalsIgnoreCase("Download Completed"))
					{
						DialogOk dlg = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Packet_Capture_Download_title"), "<html>"+RuntimeVars.getNativeLangString("Packet_Capture_Download_Completed")+"<b>"+System.getProperty("user.dir")+System.getProperty("file.separator")+RuntimeVars.selectedCapObjForDownload.getCapID()+"_"+RuntimeVars.selectedCapObjForDownload.getCapName()+".pcap</b></html>", true);
						dlg.setVisible(true);
					}
					else
					{
						DialogOk dlg = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Packet_Capture_Download_title"), RuntimeVars.getNativeLangString("Packet_Capture_Not_Finished"), true);
						dlg.setVisible(true);
					}
				}
				else
				{
					// With no sensor connection, this returns without a message.
					if(!RuntimeVars.configSocket.CheckConnection())
						return;
					// downloadPacketCaptureFile only starts a worker, so this LoadData runs before
					// the transfer ends; the worker reloads again after a successful download.
					downloadPacketCaptureFile();
					LoadData();
				}
			}
			else
			{
				DialogOk dlg = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"), RuntimeVars.getNativeLangString("Please_select_Download"), true);
				dlg.setVisible(true);
			}
		}
		catch(SQLException ex)
		{
			GlobalOptions.GlobalLog.severe("Error Updating Traffic Learning - SQL exception:"+ex.getMessage());
		}
	}
	/**
	 * Runs the whole transfer on a SwingWorker. It asks the sensor for the file named CapID plus
	 * ".cap" (CapID 8 gives "8.cap") and loops until CmdManager reports the download finished or
	 * failed. On success it marks the record downloaded, reloads the table and asks the sensor to
	 * delete its copy. The record comes from RuntimeVars.selectedCapObjForDownload, which must be
	 * set before this is called.
	 */
	private void downloadPacketCaptureFile()
	{
		RuntimeVars.configSocketForIPConfiguration = null;
		// Download Pcap File
		SwingWorker workerPcap = new SwingWorker()
		{
			public Object construct()
			{
				GlobalOptions.GlobalLog.info("Start Download Pcap File Worker Thread...");
				try
				{
					String pcapFileName = RuntimeVars.selectedCapObjForDownload.getCapID()+".cap";
					String nicName = RuntimeVars.selectedCapObjForDownload.getInterface();
					int bufferSize = 1024; //1KB
					byte[] buf = new byte[1024];
					int bytesRead = 0;
					int counter = 0;
					pbUpgrade = new DialogProgressBar(RuntimeVars.frameMain,"",false,false, true);
					pbUpgrade.jProgressBar1.setIndeterminate(true);
					pbUpgrade.setMessages(RuntimeVars.getNativeLangString("pb_down_title"), RuntimeVars.getNativeLangString("pb_down_msg"));
					pbUpgrade.setSize(410,140);
					pbUpgrade.jProgressBar1.setIndeterminate(false);
					pbUpgrade.jProgressBar1.setStringPainted(true);
					pbUpgrade.setVisible(true);
					// The glass pane covers the main frame during the transfer and is hidden again
					// once the loop ends, whether the transfer finished or failed, or by the catch
					// below when an exception ends it.
					main.glassPane.setVisible(true);
					// The shared CmdManager flags and counters are reset before the loop. A
					// finished or failed flag left over from an earlier transfer would otherwise
					// end this loop before any request is sent.
					CmdManager.imageUpgradeFailed = false;
					CmdManager.isDownloadPcapFinished = false;
					CmdManager.downloadPcapBuffersReceivedCount = 0;
					CmdManager.pcapTotalRecords = 0;

					// Each pass sends one download request and adds 1 to the progress bar. The
					// loop depends on CmdManager setting isDownloadPcapFinished or
					// imageUpgradeFailed; until one of them is set it keeps sending requests.
					while(!CmdManager.isDownloadPcapFinished && !CmdManager.imageUpgradeFailed)
					{
						// While exactly one buffer has arrived, the bar is rescaled to
						// pcapTotalRecords. The bar's maximum therefore comes from the first
						// reply, and later passes count up toward it.
						if(CmdManager.downloadPcapBuffersReceivedCount == 1)
							pbUpgrade.resetProgressBar(CmdManager.pcapTotalRecords);
						CmdManager.sendDownloadPacketCapture(pcapFileName);
						pbUpgrade.setValue(1+pbUpgrade.getValue());
					}
					GlobalOptions.GlobalLog.info("CAME OUT from download pcap...  isDownloadPcapFinished: "+CmdManager.isDownloadPcapFinished);
					GlobalOptions.GlobalLog.info("CAME OUT from download pcap...  imageUpgradeFailed: "+CmdManager.imageUpgradeFailed);
					pbUpgrade.setVisible(false);
					main.glassPane.setVisible(false);
					// The success path reads selectedCapObjForDownload for the message and the
					// update query, and only then clears it. It then asks the sensor to delete the
					// remote file under the same name it requested.
					if(!CmdManager.imageUpgradeFailed)
					{
						DialogOk dlg = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Packet_Capture_Download_title"), "<html>"+RuntimeVars.getNativeLangString("Capture_Download_Complete")+"<b>"+System.getProperty("user.dir")+System.getProperty("file.separator")+RuntimeVars.selectedCapObjForDownload.getCapID()+"_"+RuntimeVars.selectedCapObjForDownload.getCapName()+".pcap</b><br>Open the file in Ethereal or any relevant editor.</html>", true);
						dlg.setVisible(true);
						DatabaseAccess dbAccess = new DatabaseAccess();
						if(dbAccess.connect())
						{
							String query = DatabaseQueryBuilder.queryForPacketCaptureDownloadFinished(RuntimeVars.selectedCapObjForDownload.getCapID());
							GlobalOptions.GlobalLog.info(query);
							dbAccess.doUpdateQuery(query);
							dbAccess.disconnect();
						}
						LoadData();
						RuntimeVars.selectedCapObjForDownload = null;
						GlobalOptions.GlobalProp.setProperty("SyncBlink", "true");
						CmdManager.sendDownloadPacketCaptureFileDelete(pcapFileName);
					}
					// The failed flag is cleared on both outcomes, so it does not carry over as
					// already set into the next transfer.
					CmdManager.imageUpgradeFailed = false;
				}
				catch(Exception exe){exe.printStackTrace(); pbUpgrade.setVisible(false); main.glassPane.setVisible(false);}
				return null;
			}
		};
		workerPcap.start();
	}

	void jButtonOk_actionPerformed(ActionEvent e)
	{
		RuntimeVars.frameMain.removePane(this);
	}

	/**
	 * A double click acts like the Edit button, which ignores its event argument. A single click
	 * records the row's CapID in lid. With no selection getSelectedRow returns -1, getValueAt
	 * throws, and lid falls back to 0.
	 */
	void jTableLearning_mouseClicked(MouseEvent e)
	{
		if (e.getClickCount() == 2)
		{
			jButtonCapturingEdit_actionPerformed(null);
		}
		else
		{
			try
			{
				lid = Integer.parseInt((jTableLearning.getValueAt(jTableLearning.getSelectedRow(), 0)).toString());
			}
			catch(Exception exe)
			{
				lid = 0;
			}
		}
	}

	/**
	 * Stops the selected capture, but only when its table status text is Started; it reloads the
	 * record by CapID first. A missing sensor connection returns without a message. In the worker,
	 * a failed stop request shows a timeout and leaves the stored status unchanged. A successful
	 * one updates the status through queryForPacketCaptureStop and reloads the table.
	 */
	void jButtonCapturingStop_actionPerformed(ActionEvent e)
	{
		RuntimeVars.setBusyCursor();

		try
		{
			if(jTableLearning.getSelectedRowCount() == 1)
			{
				String check = (jTableLearning.getValueAt(jTableLearning.getSelectedRow(),8)).toString();
				if(!check.equalsIgnoreCase("Started"))
				{
					DialogOk dlg = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Packet_Capture_is_stopped_title"), RuntimeVars.getNativeLangString("Packet_Capture_Not_Started"), true);
					dlg.setVisible(true);
				}
				else
				{
					taObj = (PacketCapture) taObj.retrieveAllLikeKey(Integer.parseInt((jTableLearning.getValueAt(jTableLearning.getSelectedRow(),0)).toString())).elementAt(0);
					if(!RuntimeVars.configSocket.CheckConnection())
					{
						RuntimeVars.setDefaultCursor();
						return;
					}

					// Stop Packet Capture Worker Thread
					SwingWorker workerStopPcap = new SwingWorker()
					{
						public Object construct()
						{
							RuntimeVars.pb = new DialogProgressBar(RuntimeVars.frameMain, "", false, false, false);
							RuntimeVars.pb.setMessages(RuntimeVars.productName+" - "+"Sending request to Sensor", "Please wait... while sending stop packet capture request to Sensor");
							RuntimeVars.pb.setSize(450,100);
							RuntimeVars.pb.jProgressBar1.setIndeterminate(true);
							RuntimeVars.pb.setVisible(true);

							if(!CmdManager.sendStopPacketCapture(taObj))
							{
								RuntimeVars.pb.setVisible(false);
								DialogOk dlg = new DialogOk(RuntimeVars.frameMain, "Response timed out...", "Stop Packet Capture response timed out. Unable to serve the request. Try again after few seconds.", true);
								dlg.setVisible(true);
								RuntimeVars.setDefaultCursor();
								return null;
							}
							else
							{
								// Code to update status in database.
								DatabaseAccess dbAccess = new DatabaseAccess();
								if(dbAccess.connect())
								{
									try
									{
										String query = DatabaseQueryBuilder.queryForPacketCaptureStop(taObj.getCapID());
										dbAccess.doUpdateQuery(query);
										dbAccess.disconnect();
									}
									catch(SQLException e){}
								}
							}
							LoadData();
							RuntimeVars.pb.setVisible(false);
							return null;
						}
					};
					workerStopPcap.start();
				}
			}
			else
			{
				DialogOk dlg = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Learning_Select_row"), RuntimeVars.getNativeLangString("Packet_Capture_Select_to_stop"), true);
				dlg.setVisible(true);
			}
		}
		catch(SQLException ex)
		{
			GlobalOptions.GlobalLog.severe("Error Updating Traffic Learning - SQL exception:"+ex.getMessage());
			ex.printStackTrace();
		}
		// As in the start handler, the cursor is reset right after the worker starts, while the
		// stop request may still be pending.
		RuntimeVars.setDefaultCursor();
	}

	void this_mouseClicked(MouseEvent e)
	{
	}

	void jButtonCapturingReport_actionPerformed(ActionEvent e)
	{
	}
}
