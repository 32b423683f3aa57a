/*
 * Modal add/edit form for one traffic-anomaly service record: it shows the record's name, enable
 * flag, address, protocol, port and white/block list choice. The five-argument constructor builds
 * the widgets in jbInit and then loadInfo copies the given Trafficservices into them, or sets
 * defaults when it is null. The OK handler assigns a new service id from a database query when
 * needed, validates the fields through checkFields and writes the widget values back into the same
 * trafficAnomalyObj before hiding. Cancel or closing the window sets that field to null instead,
 * so after the dialog closes the field holds either the filled record or null.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.DatabaseQueryBuilder;
import com.belvibex.iips.db.Trafficservices;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.util.FieldValidator;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class DialogTAServiceAddEdit extends JDialog {

	/**
	 * Items of the network combo; loadInfo selects them by these exact strings and the OK handler
	 * compares against them to choose "$INT_NET" or "$EXT_NET".
	 */
	String[]		sIpdb		= { "Internal", "External" };
	String[]		sProtocols	= { "TCP", "UDP" };

	/**
	 * The order is significant: the index of an item equals the stored list type, so loadInfo can
	 * call setSelectedIndex(listtype) and the OK handler writes 0 for "White List" and 1
	 * otherwise.
	 */
	String[] sAction = {"White List","Block List"};

	JPanel			panel1					= new JPanel();
	JPanel			jPanel1					= new JPanel();
	BorderLayout	borderLayout1			= new BorderLayout();
	XYLayout		xYLayout1				= new XYLayout();
	JTextField		jTextFieldSnet			= new JTextField();
	JComboBox		jComboBoxIPDB			= new JComboBox(sIpdb);
	JLabel			jLabelScanon			= new JLabel();
	JTextField		jTextFieldIPCustom		= new JTextField();
	JRadioButton	jRadioButtonAddressAny	= new JRadioButton();
	JRadioButton	jRadioButtonIPDB		= new JRadioButton();
	JRadioButton	jRadioButtonIPCustom	= new JRadioButton();
	JLabel			jLabelServiceName		= new JLabel();
	JTextField		jTextFieldServiceName	= new JTextField();
	JLabel			jLabelServiceID			= new JLabel();
	JCheckBox		jCheckBoxEnable			= new JCheckBox();
	JLabel			jLabelPort				= new JLabel();
	JLabel			jLabelSnet				= new JLabel();
	JTextField		jTextFieldServiceID		= new JTextField();
	JTextField		jTextFieldPort			= new JTextField();
	JPanel			jPanel2					= new JPanel();
	CommandButton	jButtonCancel			= new CommandButton();
	CommandButton	jButtonOk				= new CommandButton();
	JLabel			jLabelAddTo				= new JLabel();
	JComboBox		jComboBoxAction			= new JComboBox(sAction);

	/**
	 * The record being edited, or null when adding; it is also the dialog's result, filled by OK
	 * and cleared by Cancel.
	 */
	Trafficservices		trafficAnomalyObj			= null;
	Border			border1;
	Border			border11;
	TitledBorder	titledBorder11;
	JLabel			jLabelProtocol			= new JLabel();
	JComboBox		jComboBoxProtocol1		= new JComboBox(sProtocols);
	JLabel			jLabelProtocol1			= new JLabel();
	/**
	 * Packet direction given by the opener; it is copied unchanged into the record on OK and never
	 * shown in the form.
	 */
	int PktDir = 0;

	/**
	 * Makes the Any, Network and Custom radios mutually exclusive, so selecting one deselects the
	 * others and fires their item listeners.
	 */
	ButtonGroup buttonGroup1 = new ButtonGroup();

	/**
	 * Constructor
	 *
	 * @param frame Parent frame
	 * @param title Dialog title
	 * @param modal Is dialog modal
	 */
	public DialogTAServiceAddEdit( Frame frame, String title, boolean modal ) {
		// This constructor builds the widgets but never calls loadInfo, so they keep the jbInit
		// defaults, with Any selected and the id field empty.
		super(frame, title, modal);
		try {
			jbInit();
			pack();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Constructor
	 */
	public DialogTAServiceAddEdit() {
		// Used by main: no parent frame, empty title, not modal.
		this(null, "", false);
	}

	/**
	 * Constructor
	 *
	 * @param frame Parent frame
	 * @param title Dialog title
	 * @param modal Is dialog modal
	 * @param trafficAnomalyObj Service to edit, or null to add a new one
	 * @param pktDir Packet direction of the service
	 */
	public DialogTAServiceAddEdit( Frame frame, String title, boolean modal, Trafficservices trafficAnomalyObj, int pktDir ) {
		// Editing starts here: the record and direction must be stored before loadInfo reads them.
		super(frame, title, modal);
		this.trafficAnomalyObj = trafficAnomalyObj;
		PktDir = pktDir;
		try {
			jbInit();
			pack();
			// Positioning happens after pack so it can use the packed size.
			GlobalOptions.ChangeDialogLocation(this);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		// Must follow jbInit, because it writes into components and borders that jbInit
		// configures.
		loadInfo();
	}

	/**
	 * Creates components
	 */
	private void jbInit() throws Exception {
		// Plain line border that loadInfo wraps in the final titled border.
		border1 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
		titledBorder11 = new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText, 1), RuntimeVars.getNativeLangString("DialogTAServiceAddEdit_Services"));
		panel1.setLayout(borderLayout1);
		jPanel1.setLayout(xYLayout1);
		jTextFieldSnet.setText("");
		jComboBoxIPDB.setEnabled(false);
		jComboBoxIPDB.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAServiceAddEdit_jLabelScanon_ToolTipText"));
		jLabelScanon.setText(RuntimeVars.getNativeLangString("DialogTAServiceAddEdit_jLabelScanon_Text"));
		jLabelScanon.setLabelFor(jRadioButtonIPDB);
		jLabelScanon.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAServiceAddEdit_jLabelScanon_ToolTipText"));
		jTextFieldIPCustom.setText("");
		jTextFieldIPCustom.setEnabled(false);
		jTextFieldIPCustom.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAServiceAddEdit_jLabelScanon_ToolTipText"));
		jRadioButtonAddressAny.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAServiceAddEdit_jLabelScanon_ToolTipText"));
		jRadioButtonAddressAny.setSelected(true);
		jRadioButtonAddressAny.setText(RuntimeVars.getNativeLangString("Any"));
		jRadioButtonIPDB.setText(RuntimeVars.getNativeLangString("Network"));
		jRadioButtonIPDB.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAServiceAddEdit_jLabelScanon_ToolTipText"));
		jRadioButtonIPDB.setSelected(false);
		jRadioButtonIPDB.addItemListener(new DialogTAServiceAddEdit_jRadioButtonIPDB_itemAdapter(this));
		jRadioButtonIPCustom.setText(RuntimeVars.getNativeLangString("Custom"));
		jRadioButtonIPCustom.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAServiceAddEdit_jLabelScanon_ToolTipText"));
		jRadioButtonIPCustom.addItemListener(new DialogTAServiceAddEdit_jRadioButtonIPCustom_itemAdapter(this));
		jRadioButtonIPCustom.addActionListener(new DialogTAServiceAddEdit_jRadioButtonIPCustom_actionAdapter(this));
		jLabelServiceName.setText(RuntimeVars.getNativeLangString("DialogTAServiceAddEdit_jLabelServiceName_Text") + ":");
		jLabelServiceName.setToolTipText(RuntimeVars.getNativeLangString("DialogTAServiceAddEdit_jLabelServiceName_ToolTipText"));
		// Every mnemonic takes charAt(0) of a localized string, so an empty string throws; the
		// constructors catch this and print it, which also skips pack.
		jLabelServiceName.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DialogTAServiceAddEdit_jLabelServiceName_Mnemonic").charAt(0));
		jLabelServiceName.setLabelFor(jTextFieldServiceName);
		jTextFieldServiceName.setText("");
		jLabelServiceID.setText(RuntimeVars.getNativeLangString("DialogTAServiceAddEdit_jLabelServiceID_Text") + ":");
		jLabelServiceID.setLabelFor(jTextFieldServiceID);
		jLabelServiceID.setToolTipText(RuntimeVars.getNativeLangString("DialogTAServiceAddEdit_jLabelServiceID_ToolTipText"));
		jTextFieldServiceID.setToolTipText(RuntimeVars.getNativeLangString("DialogTAServiceAddEdit_jLabelServiceID_ToolTipText"));
		jCheckBoxEnable.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAServiceAddEdit_jCheckBoxEnable_ToolTipText"));
		jCheckBoxEnable.setMnemonic(RuntimeVars.getNativeLangString("DialogTAServiceAddEdit_jCheckBoxEnable_Mnemonic").charAt(0));
		jCheckBoxEnable.setSelected(true);
		jCheckBoxEnable.setText(RuntimeVars.getNativeLangString("DialogTAServiceAddEdit_jCheckBoxEnable_Text"));
		jLabelPort.setText(RuntimeVars.getNativeLangString("DialogTAServiceAddEdit_jLabelPort_Text") + ":");
		jLabelPort.setToolTipText(RuntimeVars.getNativeLangString("DialogTAServiceAddEdit_jLabelPort_ToolTipText"));
		jLabelPort.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DialogTAServiceAddEdit_jLabelPort_Mnemonic").charAt(0));
		jLabelPort.setLabelFor(jTextFieldPort);
		jTextFieldPort.setToolTipText(RuntimeVars.getNativeLangString("DialogTAServiceAddEdit_jLabelPort_ToolTipText"));
		jLabelSnet.setText(RuntimeVars.getNativeLangString("DialogTAServiceAddEdit_jLabelSnet_Text") + ":");
		jLabelSnet.setToolTipText(RuntimeVars.getNativeLangString("DialogTAServiceAddEdit_jLabelSnet_ToolTipText"));
		jTextFieldSnet.setToolTipText(RuntimeVars.getNativeLangString("DialogTAServiceAddEdit_jLabelSnet_ToolTipText"));
		// Default sub-net value; the row is hidden below, so unless a loaded record replaces it,
		// this is the value checkFields validates and OK stores.
		jTextFieldSnet.setText("corp");
		jLabelSnet.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DialogTAServiceAddEdit_jLabelSnet_Mnemonic").charAt(0));
		jLabelSnet.setLabelFor(jTextFieldSnet);
		jTextFieldServiceID.setText("");
		// The id is never typed by the user; it comes from the record or from the database query
		// in the OK handler.
		jTextFieldServiceID.setEditable(false);
		jTextFieldPort.setText("");
		jButtonCancel.setText(RuntimeVars.getNativeLangString("DialogTAServiceAddEdit_jButtonCancel_Text"));
		jButtonCancel.addActionListener(new DialogTAServiceAddEdit_jButtonCancel_actionAdapter(this));
		jButtonCancel.setMnemonic(RuntimeVars.getNativeLangString("DialogTAServiceAddEdit_jButtonCancel_Mnemonic").charAt(0));
		jButtonCancel.setIcon(new ImageIcon(DialogTAInAddEdit.class.getResource(RuntimeVars.getNativeLangString("DialogTAServiceAddEdit_jButtonCancel_Icon"))));
		jButtonCancel.setToolTipText(RuntimeVars.getNativeLangString("DialogTAServiceAddEdit_jButtonCancel_ToolTipText"));
		jButtonOk.setText(RuntimeVars.getNativeLangString("DialogTAServiceAddEdit_jButtonOk_Text"));
		jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("DialogTAServiceAddEdit_jButtonOk_Mnemonic").charAt(0));
		jButtonOk.setIcon(new ImageIcon(DialogTAInAddEdit.class.getResource(RuntimeVars.getNativeLangString("DialogTAServiceAddEdit_jButtonOk_Icon"))));
		jButtonOk.setToolTipText(RuntimeVars.getNativeLangString("DialogTAServiceAddEdit_jButtonOk_ToolTipText"));
		jLabelAddTo.setText(RuntimeVars.getNativeLangString("DialogTAServiceAddEdit_jLabelAddTo_Text") + ":");
		jLabelAddTo.setToolTipText(RuntimeVars.getNativeLangString("DialogTAServiceAddEdit_jLabelAddTo_ToolTipText"));
		jComboBoxAction.setToolTipText(RuntimeVars.getNativeLangString("DialogTAServiceAddEdit_jLabelAddTo_ToolTipText"));
		jLabelAddTo.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DialogTAServiceAddEdit_jLabelAddTo_Mnemonic").charAt(0));
		jLabelAddTo.setLabelFor(jComboBoxAction);
		jPanel1.setBorder(titledBorder11);
		jLabelProtocol1.setText(RuntimeVars.getNativeLangString("DialogTAServiceAddEdit_jLabelProtocol1_Text") + ":");
		jLabelProtocol1.setToolTipText(RuntimeVars.getNativeLangString("DialogTAServiceAddEdit_jLabelProtocol1_ToolTipText"));
		jComboBoxProtocol1.setToolTipText(RuntimeVars.getNativeLangString("DialogTAServiceAddEdit_jLabelProtocol1_ToolTipText"));
		jLabelProtocol1.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DialogTAServiceAddEdit_jLabelProtocol1_Mnemonic").charAt(0));
		panel1.setMinimumSize(new Dimension(400, 375));
		panel1.setPreferredSize(new Dimension(400, 375));
		addWindowListener(new DialogTAServiceAddEdit_this_windowAdapter(this));
		getContentPane().add(panel1);
		panel1.add(jPanel1, BorderLayout.CENTER);
		jPanel1.add(jTextFieldServiceID, new com.borland.jbcl.layout.XYConstraints(125, 52, 79, 22));
		jPanel1.add(jComboBoxIPDB, new com.borland.jbcl.layout.XYConstraints(203, 134, 144, 22));
		jPanel1.add(jLabelScanon, new com.borland.jbcl.layout.XYConstraints(30, 110, 90, 22));
		jPanel1.add(jTextFieldIPCustom, new com.borland.jbcl.layout.XYConstraints(203, 150, 145, 22));
		jPanel1.add(jRadioButtonAddressAny, new com.borland.jbcl.layout.XYConstraints(127, 115, 174, 22));
		jPanel1.add(jRadioButtonIPDB, new com.borland.jbcl.layout.XYConstraints(127, 134, 73, 20));
		jPanel1.add(jRadioButtonIPCustom, new com.borland.jbcl.layout.XYConstraints(127, 150, 74, 22));
		jPanel1.add(jLabelServiceName, new com.borland.jbcl.layout.XYConstraints(30, 82, 90, 22));
		jPanel1.add(jTextFieldServiceName, new com.borland.jbcl.layout.XYConstraints(125, 81, 222, -1));
		jPanel1.add(jLabelServiceID, new com.borland.jbcl.layout.XYConstraints(33, 52, 72, 22));
		jPanel1.add(jCheckBoxEnable, new com.borland.jbcl.layout.XYConstraints(122, 30, 67, 26));
		jPanel1.add(jComboBoxAction, new com.borland.jbcl.layout.XYConstraints(125, 255, 100, 22));
		jPanel1.add(jLabelSnet, new com.borland.jbcl.layout.XYConstraints(33, 184, 72, 22));
		jPanel1.add(jTextFieldSnet, new com.borland.jbcl.layout.XYConstraints(127, 188, 79, -1));
		jPanel1.add(jLabelProtocol1, new com.borland.jbcl.layout.XYConstraints(30, 185, 85, 22));
		jPanel1.add(jComboBoxProtocol1, new com.borland.jbcl.layout.XYConstraints(125, 185, 85, 22));
		jPanel1.add(jLabelPort, new com.borland.jbcl.layout.XYConstraints(30, 220, 85, 22));
		jPanel1.add(jTextFieldPort, new com.borland.jbcl.layout.XYConstraints(125, 220, 85, 22));
		jPanel1.add(jLabelAddTo, new com.borland.jbcl.layout.XYConstraints(30, 255, 85, 22));
		panel1.add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(jButtonOk, null);
		jPanel2.add(jButtonCancel, null);
		jButtonOk.addActionListener(new DialogTAServiceAddEdit_jButtonOk_actionAdapter(this));
		buttonGroup1.add(jRadioButtonAddressAny);
		buttonGroup1.add(jRadioButtonIPDB);
		buttonGroup1.add(jRadioButtonIPCustom);
		// These widgets are hidden but stay live: loadInfo still selects the Network radio and the
		// combo item, and the OK handler and checkFields still read them.
		jRadioButtonIPDB.setVisible(false);
		jComboBoxIPDB.setVisible(false);
		jTextFieldSnet.setVisible(false);
		jLabelSnet.setVisible(false);
		jTextFieldServiceID.setVisible(false);
		jLabelServiceID.setVisible(false);
	}

	/**
	 * Loads info into dialog's components
	 */
	private void loadInfo() {
		// Add mode selects the hidden Network radio, so a new record saves "$INT_NET" unless the
		// user picks Any or Custom, because the combo starts at "Internal".
		if (trafficAnomalyObj == null) {
			titledBorder11 = new TitledBorder(border1, RuntimeVars.getNativeLangString("Add_new_Traffic_Anomaly_Services"));
			setTitle(RuntimeVars.productName + "-" + RuntimeVars.getNativeLangString("Add_Traffic_Anomaly_Service"));
			jRadioButtonIPDB.setSelected(true);
			jTextFieldIPCustom.setEnabled(false);
		}
		else {
			titledBorder11 = new TitledBorder(border1, RuntimeVars.getNativeLangString("Edit_Traffic_Anomaly_Services"));
			setTitle(RuntimeVars.productName + "-" + RuntimeVars.getNativeLangString("Traffic_Anomaly_Service"));
			// "" + int converts the numeric id for the text field.
			jTextFieldServiceID.setText("" + trafficAnomalyObj.getServiceid());
			jTextFieldServiceName.setText(trafficAnomalyObj.getServicename());
			String sScanOn = trafficAnomalyObj.getAddress1();
			// Both the display word and the stored token are accepted. The OK handler saves
			// "$INT_NET", so a record saved here reloads onto the same choice.
			if (sScanOn.equalsIgnoreCase("Internal") || sScanOn.equals("$INT_NET")) {
				jRadioButtonIPDB.setSelected(true);
				jComboBoxIPDB.setSelectedItem("Internal");
				jTextFieldIPCustom.setEnabled(false);
			}
			else if (sScanOn.equalsIgnoreCase("External") || sScanOn.equals("$EXT_NET")) {
				jRadioButtonIPDB.setSelected(true);
				jComboBoxIPDB.setSelectedItem("External");
				jTextFieldIPCustom.setEnabled(false);
			}
			else if (!sScanOn.equalsIgnoreCase("ANY")) {
				jRadioButtonIPCustom.setSelected(true);
				jTextFieldIPCustom.setText(sScanOn);
				jComboBoxIPDB.setEnabled(false);
				jRadioButtonIPDB.setSelected(false);
			}
			// Only 0 means disabled; any other value checks the box.
			if (trafficAnomalyObj.getEnabled() == 0) {
				jCheckBoxEnable.setSelected(false);
			}
			else {
				jCheckBoxEnable.setSelected(true);
			}
			jTextFieldSnet.setText(trafficAnomalyObj.getSnet());
			jTextFieldPort.setText(trafficAnomalyObj.getPort());
			jComboBoxProtocol1.setSelectedItem(trafficAnomalyObj.getProtocol());
					// The list type doubles as the combo index: 0 is White List and 1 is Block
					// List.
					jComboBoxAction.setSelectedIndex(trafficAnomalyObj.getListtype());
		}
		jTextFieldServiceID.setEnabled(false);
		// The empty border adds 12 pixels of padding inside the title frame, and it replaces the
		// border set in jbInit.
		border11 = BorderFactory.createCompoundBorder(titledBorder11, BorderFactory.createEmptyBorder(12, 12, 12, 12));
		jPanel1.setBorder(border11);
	}

	void jRadioButtonIPCustom_actionPerformed( ActionEvent e ) {
		// Runs on a click of Custom, in addition to the item listener below, enabling the text
		// field and disabling the combo.
		jComboBoxIPDB.setEnabled(false);
		jTextFieldIPCustom.setEnabled(true);
	}

	void jRadioButtonIPDB_itemStateChanged( ItemEvent e ) {
		// Fires on both selection and deselection through the button group, so the combo is
		// enabled only while Network is the chosen radio.
		if (jRadioButtonIPDB.isSelected()) {
			jComboBoxIPDB.setEnabled(true);
		}
		else {
			jComboBoxIPDB.setEnabled(false);
		}
	}

	void jRadioButtonIPCustom_itemStateChanged( ItemEvent e ) {
		// Same pattern for the custom address field, which can be typed in only while Custom is
		// selected.
		if (jRadioButtonIPCustom.isSelected()) {
			jTextFieldIPCustom.setEnabled(true);
		}
		else {
			jTextFieldIPCustom.setEnabled(false);
		}
	}

	/**
	 * Checks fields for valid values
	 *
	 * @return Error string
	 */
	public String checkFields() {
		// Error fragments are appended one after another, and an empty result means every field
		// passed. The OK handler tests for exactly "".
		String str = "";
		str += FieldValidator.validateString(jLabelServiceName.getText(), jTextFieldServiceName.getText(), true, 255);
		str += FieldValidator.validateString(jLabelSnet.getText(), jTextFieldSnet.getText(), true, 20);
		// The custom address is checked only when Custom is selected, so stale text under Any or
		// Network is ignored.
		if (jRadioButtonIPCustom.isSelected()) {
			str += FieldValidator.validateIPAddress(jLabelScanon.getText(), jTextFieldIPCustom.getText(), true);
		}
		// Port rules: empty or non-numeric input gives the same message. A number outside 1..65535
		// gives the range message, so "0" or "70000" fails the range check, "8o" fails parsing and
		// "80" passes.
		if (jTextFieldPort.getText().length() < 1) {
			str += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_port_please1");
		}
		else {
			try {
				int tmp = 0;
				tmp = Integer.parseInt(jTextFieldPort.getText());
				if (tmp < 1 || tmp > 65535) {
					str += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_port_shall_be");
				}
			}
			catch (NumberFormatException ex) {
				str += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_port_please1");
			}
		}
		return str;
	}

	void jButtonOk_actionPerformed( ActionEvent e ) {
		// A record with id 0 is treated like a new one and gets a fresh id. After a failed
		// validation the id assigned on the first press is kept, because getServiceid is no longer
		// 0 on the retry.
		if (trafficAnomalyObj == null || trafficAnomalyObj.getServiceid() == 0) {
			trafficAnomalyObj = new Trafficservices();
			DatabaseAccess dbAccess = null;
			ResultSet r = null;
			try {
			dbAccess = new DatabaseAccess();
			if (dbAccess.connect()) {
				String query = DatabaseQueryBuilder.queryForDialogTAServiceAddEditServiceRecAdd();
				r = dbAccess.executeQuery(query);
				// Only the first row's first column is used. For example, if the query returns 41,
				// the new service gets id 42.
				r.next();
					// the new service gets the id after the one returned by the query
					jTextFieldServiceID.setText("" + (r.getInt(1) + 1));
					trafficAnomalyObj.setServiceid(r.getInt(1) + 1);
			}
				dbAccess.disconnect();
			}
			catch (SQLException exe) {
				exe.printStackTrace();
			}
		}
		// Validation runs after the id lookup, so a database round trip happens even when the form
		// then turns out to be invalid.
		String err = checkFields();
		if (err.equals("")) {
			// The address defaults to "ANY" when neither Network nor Custom is selected. Network
			// maps to "$INT_NET" or "$EXT_NET", the same tokens loadInfo recognises.
			String sScanOn = "ANY";
			if (jRadioButtonIPDB.isSelected()) {
				if (jComboBoxIPDB.getSelectedItem().toString().equalsIgnoreCase("Internal")) {
					sScanOn = "$INT_NET";
				}
				else if (jComboBoxIPDB.getSelectedItem().toString().equalsIgnoreCase("External")) {
					sScanOn = "$EXT_NET";
				}
			}
			else if (jRadioButtonIPCustom.isSelected()) {
				sScanOn = jTextFieldIPCustom.getText();
			}
			// The sensor id is not in the form; it comes from the globally selected sensor.
			trafficAnomalyObj.setSensorid(RuntimeVars.sensorObj.getSensorid());
			// Name, sub-net and port are trimmed when stored, although checkFields validated the
			// untrimmed text.
			trafficAnomalyObj.setServicename(jTextFieldServiceName.getText().trim());
			trafficAnomalyObj.setProtocol(jComboBoxProtocol1.getSelectedItem().toString());
			trafficAnomalyObj.setSnet(jTextFieldSnet.getText().trim());
			trafficAnomalyObj.setPktdir(PktDir);
			trafficAnomalyObj.setPort(jTextFieldPort.getText().trim());
			if (jCheckBoxEnable.isSelected()) {
				trafficAnomalyObj.setEnabled(1);
			}
			else {
				trafficAnomalyObj.setEnabled(0);
			}
					// Any choice other than "White List" stores 1, matching index 1 of sAction.
					if(jComboBoxAction.getSelectedItem().equals("White List"))
						trafficAnomalyObj.setListtype(0);
					else
						trafficAnomalyObj.setListtype(1);
			trafficAnomalyObj.setAddress1(sScanOn);
			// The record is complete at this point, and hiding the dialog releases a modal caller,
			// which can then read trafficAnomalyObj.
			RuntimeVars.frameMain.startBlinkSync();
			setVisible(false);
		}
		else {
			// On failure the dialog stays open with its values intact, and the collected fragments
			// are shown as one HTML message so the user can correct them and press OK again.
			DialogOk d = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_PortScan"), RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("The_Following_errors") + RuntimeVars.breakTag + err + RuntimeVars.endHtmlTag, true);
			d.setVisible(true);
		}
	}

	void jButtonCancel_actionPerformed( ActionEvent e ) {
		// Clearing the record is how a cancel is told apart from OK, since OK leaves a filled
		// object.
		trafficAnomalyObj = null;
		setVisible(false);
	}

	public static void main( String[] args ) {
		// Shows an empty, non-modal dialog with no record loaded and nothing saved.
		DialogTAServiceAddEdit dts = new DialogTAServiceAddEdit();
			dts.setVisible(true);
	}

	void this_windowClosing( WindowEvent e ) {
		// Closing the window has the same effect as Cancel, leaving trafficAnomalyObj null.
		jButtonCancel_actionPerformed(null);
	}

}
