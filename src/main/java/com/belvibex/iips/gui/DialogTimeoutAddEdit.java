/*
 * Shows a dialog that adds or edits one Timeout record: enabled flag, name, interval in seconds,
 * protocol (TCP or UDP) and port. The constructor runs jbInit to build and place the widgets, then
 * loadInfo, which chooses the add or edit caption and, in edit mode, fills the fields from the
 * given Timeout. OK runs checkFields, and for a new record reads the sensor's highest timeout id
 * from the database and uses the next one. It then copies the fields into timeoutObj and hides the
 * dialog. Cancel and window close set timeoutObj to null, so after the dialog hides that field is
 * its result.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.DatabaseQueryBuilder;
import com.belvibex.iips.db.Timeout;
import com.belvibex.iips.gui.components.CommandButton;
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

public class DialogTimeoutAddEdit extends JDialog {	
	CommandButton jButtonCancel = new CommandButton();
	/**
	 * Choices for the protocol box. loadInfo selects by the stored protocol string, and a
	 * non-editable JComboBox ignores a value that is not in this list.
	 */
	String[] Protocols = {"TCP","UDP"};
	JComboBox jComboBoxProtocol = new JComboBox(Protocols);
	JLabel jLabelTimeoutName = new JLabel();
	CommandButton jButtonOk = new CommandButton();
	JPanel jPanelMain = new JPanel();
	JTextField jTextFieldPort = new JTextField();
	JRadioButton jRadioButtonAddressIPDB = new JRadioButton();
	XYLayout xYLayout1 = new XYLayout();
	JLabel jLabelProtocol = new JLabel();
	JLabel jLabelTimeoutInterval  = new JLabel();
	JLabel jLabelPort = new JLabel();
	JTextField jTextFieldTimeoutName = new JTextField();
	Border border1;
	TitledBorder titledBorder1;
	Border border2;	
	/**
	 * Null on entry means add mode. After OK it holds the saved record; after Cancel or close it
	 * is null. In edit mode the caller's object is changed in place.
	 */
	public Timeout timeoutObj = null;
	ButtonGroup buttonGroupAddressType = new ButtonGroup();
	String[] sIpdb = {"External","Internal"};
	/**
	 * Disabled here and hidden in jbInit. Only the IPDB radio button's item handler enables it.
	 */
	JComboBox jComboBoxIPDB = new JComboBox(sIpdb);
	JPanel jPanelControls = new JPanel();
	Border border3;
	/**
	 * Maps to the record's enabled flag: selected gives 1, cleared gives 0. It starts checked for
	 * new records.
	 */
	JCheckBox jCheckBox1 = new JCheckBox();
	JTextField jTextFieldTimeoutInterval = new JTextField();
	JLabel jLabel1 = new JLabel();

	/**
	 * jbInit must run before loadInfo, because loadInfo reuses border1 from jbInit and replaces
	 * the border set there. If jbInit throws, the trace is printed and loadInfo still runs.
	 */
	public DialogTimeoutAddEdit(Frame frame, String title, boolean modal,Timeout Obj) {
		super(frame, title, modal);
		timeoutObj = Obj;		
		try {
			jbInit();
			pack();
			GlobalOptions.ChangeDialogLocation(this);			
		} catch(Exception ex) {
			ex.printStackTrace();
		}	
		loadInfo();	
	}
	/**
	 * Integer values are shown as text through string concatenation, so a port of 8080 appears as
	 * "8080".
	 */
	private void loadInfo(){
		if(timeoutObj==null){
			titledBorder1 = new TitledBorder(border1,RuntimeVars.getNativeLangString("Cus_Timeout_Add"));
			setTitle(RuntimeVars.productName+" - "+RuntimeVars.getNativeLangString("Cus_Timeout_Add"));
		}
		else{
			titledBorder1 = new TitledBorder(border1,RuntimeVars.getNativeLangString("Cus_Timeout_Edit"));
			setTitle(RuntimeVars.productName+" - "+RuntimeVars.getNativeLangString("Cus_Timeout_Edit"));			
			// load data
			if(timeoutObj.getEnabled() == 1)
				jCheckBox1.setSelected(true);
			else jCheckBox1.setSelected(false);
			
			jTextFieldTimeoutName.setText(timeoutObj.getTimeoutName());
			jTextFieldTimeoutInterval.setText(""+timeoutObj.getTimeoutValue());
			jComboBoxProtocol.setSelectedItem(timeoutObj.getProtocol());
			jTextFieldPort.setText(""+timeoutObj.getPort());	
			
		}
		// The compound border is rebuilt because titledBorder1 was replaced above. It adds 12
		// pixels of padding inside the titled line on every side.
		border2 = BorderFactory.createCompoundBorder(titledBorder1,BorderFactory.createEmptyBorder(12,12,12,12));
		jPanelMain.setBorder(border2);
	}
	
	/**
	 * Builds a modeless dialog with no owner in add mode. loadInfo sets the real title.
	 */
	public DialogTimeoutAddEdit() {
		this(null, "", false,null);
	}	
	/**
	 * Places every widget at absolute positions with XYLayout, given as x, y, width and height.
	 * The rows sit 30 pixels apart: name at 30, interval at 60, protocol at 90 and port at 120.
	 */
	private void jbInit() throws Exception {
		
		border3 = BorderFactory.createLineBorder(SystemColor.controlText,1);
		jPanelMain.setLayout(xYLayout1);		
		jComboBoxIPDB.setEnabled(false);
		jComboBoxIPDB.setEditable(false);
		jTextFieldTimeoutName.setMinimumSize(new Dimension(6, 21));
		jLabelTimeoutName.setMinimumSize(new Dimension(6, 21));
		// Each mnemonic is the first character of a localized string. setLabelFor makes the
		// label's mnemonic move focus to its field.
		jLabelTimeoutName.setDisplayedMnemonic(RuntimeVars.getNativeLangString("P").charAt(0));
		jLabelTimeoutName.setLabelFor(jTextFieldTimeoutName);
		jLabelTimeoutInterval.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_28").charAt(0));
		jLabelProtocol.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_34").charAt(0));
		jLabelProtocol.setLabelFor(jComboBoxProtocol);
		jLabelPort.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_31").charAt(0));
		jLabelPort.setLabelFor(jTextFieldPort);
		jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("single_char_26").charAt(0));
		jButtonCancel.setMnemonic(RuntimeVars.getNativeLangString("single_char_28").charAt(0));
		jRadioButtonAddressIPDB.setMnemonic(RuntimeVars.getNativeLangString("single_char_29").charAt(0));
		jPanelMain.setMinimumSize(new Dimension(413, 286));
		jPanelMain.setPreferredSize(new Dimension(413, 286));
		jPanelControls.setBorder(border3);
		jPanelControls.setBorder(null);
		addWindowListener(new DialogTimeoutAddEdit_this_windowAdapter(this));
		jCheckBox1.setSelected(true);
		jCheckBox1.setText("Enable");
		jTextFieldTimeoutInterval.setText("");
		jLabel1.setText(RuntimeVars.getNativeLangString("jLabelSecs_Text"));
		jPanelMain.add(jLabelTimeoutName,   new XYConstraints(5, 30, 114, 22));
		jPanelMain.add(jTextFieldTimeoutName,       new XYConstraints(121, 30, 176, 21));
		jPanelMain.add(jLabelTimeoutInterval ,   new XYConstraints(5, 60, 114, 22));
		jPanelMain.add(jComboBoxProtocol,       new XYConstraints(121, 90, 176, 22));
		jPanelMain.add(jLabelProtocol,        new XYConstraints(5, 90, 114, 22));
		jPanelMain.add(jLabelPort,      new XYConstraints(5, 120, 114, 22));
		jPanelMain.add(jTextFieldPort,     new XYConstraints(121, 120, 83, 22));
		jPanelMain.add(jRadioButtonAddressIPDB, new XYConstraints(115, 162, 174, 20));
		jPanelMain.add(jComboBoxIPDB,      new XYConstraints(135, 186, 164, 23));
		jPanelMain.add(jPanelControls,     new XYConstraints(-12, 199, 391, 38));
		jPanelControls.add(jButtonOk, null);
		jPanelControls.add(jButtonCancel, null);		
		jPanelMain.add(jCheckBox1,     new XYConstraints(117, 0, 211, -1));		
		jPanelMain.add(jTextFieldTimeoutInterval,      new XYConstraints(121, 60, 177, 24));
		// Unit label to the right of the interval field, so the number entered there is read in
		// seconds.
		jPanelMain.add(jLabel1,     new XYConstraints(303, 60, 74, 25));
		border1 = BorderFactory.createLineBorder(SystemColor.controlText,1);
		// Temporary caption only: loadInfo replaces this titled border with the add or edit
		// caption right after construction.
		titledBorder1 = new TitledBorder(border1,RuntimeVars.getNativeLangString("Add_Portmap"));
		border2 = BorderFactory.createCompoundBorder(titledBorder1,BorderFactory.createEmptyBorder(12,12,12,12));
		jPanelMain.setBorder(border2);
		jPanelMain.setMaximumSize(new Dimension(32767, 32767));		
		jButtonOk.setText(RuntimeVars.getNativeLangString("jButtonOk_Text"));
		jButtonOk.addActionListener(new DialogTimeoutAddEdit_jButtonOk_actionAdapter(this));
		jButtonOk.setIcon(new ImageIcon(DialogTimeoutAddEdit.class.getResource(RuntimeVars.getNativeLangString("jButtonOk_Icon"))));
		jLabelTimeoutName.setText(RuntimeVars.getNativeLangString("Cus_Timeout_Name"));		
		jButtonCancel.setText(RuntimeVars.getNativeLangString("jButtonCancel_Text"));
		jButtonCancel.addActionListener(new DialogTimeoutAddEdit_jButtonCancel_actionAdapter(this));
		jButtonCancel.setIcon(new ImageIcon(DialogTimeoutAddEdit.class.getResource(RuntimeVars.getNativeLangString("jButtonCancel_Icon"))));
		jRadioButtonAddressIPDB.setText(RuntimeVars.getNativeLangString("jRadioButtonAddressIPDB_Text"));
		jRadioButtonAddressIPDB.addItemListener(new DialogTimeoutAddEdit_jRadioButtonAddressIPDB_itemAdapter(this));
		jLabelProtocol.setText(RuntimeVars.getNativeLangString("jLabelProtocol_Text"));		
		jLabelTimeoutInterval.setText(RuntimeVars.getNativeLangString("Cus_Timeout_Interval"));
		jLabelPort.setText(RuntimeVars.getNativeLangString("Cus_Timeout_Port"));
		jTextFieldTimeoutName.setText("");
		jTextFieldPort.setText("");		
		buttonGroupAddressType.add(jRadioButtonAddressIPDB);
		getContentPane().add(jPanelMain, BorderLayout.CENTER);		
		// The address radio button and IPDB combo stay in the layout but are not shown.
		jRadioButtonAddressIPDB.setVisible(false);
		jComboBoxIPDB.setVisible(false);		
		
	}
		
	// Used to save the data, when user hits ok button
	void jButtonOk_actionPerformed(ActionEvent e) {	
		// checkFields returns an empty string when every check passes. Otherwise its list items
		// are shown inside HTML tags in a modal error box, and the dialog stays open for
		// correction.
		String err = checkFields();
		if(!err.equals("")) {		
			DialogOk dlg = new DialogOk(RuntimeVars.frameMain,RuntimeVars.getNativeLangString("Error_Timeout_Add"),RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("The_Following_errors")+RuntimeVars.breakTag+err+RuntimeVars.endHtmlTag,true);
			dlg.setVisible(true);			 
			return; 	
		}
		// Add mode: the new id is the sensor's highest timeout id plus one, so a highest id of 7
		// gives 8. If connect fails or SQL throws, no id is set here. disconnect is still called
		// when connect returns false.
		if(timeoutObj==null)
		{
			timeoutObj = new Timeout();		
			try
			{
				String query = "";
				DatabaseAccess dbAccess = new DatabaseAccess();	
				if(dbAccess.connect()){
					query = DatabaseQueryBuilder.queryForMaxTimeoutId(RuntimeVars.sensorObj.getSensorid());
					ResultSet r = dbAccess.executeQuery(query);
					r.next();
					timeoutObj.setTimeoutId((r.getInt(1)+1));
					query = "";
					r.close();					
				}
				dbAccess.disconnect();
			}
			catch (SQLException exe)
			{
				exe.printStackTrace();
			}			
		}					
	
		// From here the form values overwrite the record. For an edit, this is the object the
		// caller passed in.
		if(jCheckBox1.isSelected())				
			timeoutObj.setEnabled(1);
		else timeoutObj.setEnabled(0);
		timeoutObj.setTimeoutName(jTextFieldTimeoutName.getText());
		timeoutObj.setTimeoutValue(Integer.parseInt(jTextFieldTimeoutInterval.getText()));				
		timeoutObj.setProtocol((String)jComboBoxProtocol.getSelectedItem());
		// A port that does not parse shows a message and returns with the dialog still open. By
		// then timeoutObj already holds the other new values.
		try{
			timeoutObj.setPort(Integer.parseInt(jTextFieldPort.getText()));
		}catch(NumberFormatException ex)
		{
			DialogOk dlg = new DialogOk(RuntimeVars.frameMain,RuntimeVars.getNativeLangString("Bad_Port_number"),RuntimeVars.getNativeLangString("Invalid_port_please"),true);
			dlg.setVisible(true);
			return;
		}
		// The main frame is signalled before the dialog hides. Hiding a modal dialog returns
		// control to the code that showed it.
		RuntimeVars.frameMain.startBlinkSync();
		this.setVisible(false);	
		
	}
	
	
	
	/**
	 * Clearing timeoutObj marks the result as cancelled, even in edit mode. The fields of an
	 * edited object are left unchanged.
	 */
	void jButtonCancel_actionPerformed(ActionEvent e) {
		timeoutObj = null;
		this.setVisible(false);		
	}
	/**
	 * Keeps the IPDB combo usable only while its radio button is selected.
	 */
	void jRadioButtonAddressIPDB_itemStateChanged(ItemEvent e) {
		if(jRadioButtonAddressIPDB.isSelected())
		jComboBoxIPDB.setEnabled(true);
		else jComboBoxIPDB.setEnabled(false);
	}
	
	void jRadioButtonAddressRange_itemStateChanged(ItemEvent e) {
		
	}
		
	// Used for the validation of the data entered by the user
	public String checkFields(){
		String str = "";
		// check the timeout name
		if(jTextFieldTimeoutName.getText().length() < 1)
			str += RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("Enter_Timeout_Name");	
		else{
			if(jTextFieldTimeoutName.getText().length() > 16)
				str += RuntimeVars.startLiTag+"Timeout Name can have a maximum of 16 characters only";
		}			
			
		if(jTextFieldTimeoutInterval.getText().length() < 1)
			str += RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("Enter_Timeout_Value");
		else
		{
			try
			{
				int tmp = Integer.parseInt(jTextFieldTimeoutInterval.getText());
				if(tmp < 1 || tmp > Integer.MAX_VALUE)
				{
					str += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Timeout_Invalid_Value");
				}
			}catch(Exception ex)
			{
				str += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Timeout_Invalid_Value");	
			}
		}		
			if(jTextFieldPort.getText().length() < 1)
			str += RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("Enter_Timeout_Port");
		else
		{
			try
			{
				int tmp = Integer.parseInt(jTextFieldPort.getText());
				if(tmp < 1 || tmp > 32767)
				{
					str += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Timeout_Invalid_Port");
				}
			}catch(Exception ex)
			{
				str += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Timeout_Invalid_Port");	
			}
		}
		return str;
	}
	/**
	 * Closing the window is handled exactly like Cancel.
	 */
	void this_windowClosing(WindowEvent e) {
		jButtonCancel_actionPerformed(null);
	}
}
