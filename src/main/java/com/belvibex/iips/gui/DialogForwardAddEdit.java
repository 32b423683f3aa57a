/*
 * A modal Swing dialog that creates a new Forward record or edits an existing one from a name, two
 * address range fields and an enabled flag. The constructor lays out the controls in jbInit, then
 * loadInfo chooses add mode when the passed Forward is null and edit mode otherwise, filling the
 * fields from it. On OK, checkFields must return an empty string, and in add mode a new id is read
 * from the database before the field values are copied into forwardObj and the dialog hides.
 * Cancel and window close set forwardObj to null, so after the dialog hides the caller finds
 * either the filled record or null in that public field.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.DatabaseQueryBuilder;
import com.belvibex.iips.db.Forward;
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
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * This class handles the "ADD FORWARD" and "EDIT FORWARD"
 * events
 */

public class DialogForwardAddEdit extends javax.swing.JDialog {
	
	CommandButton jButtonCancel= new CommandButton();
	/**
	 * Only "corp" and "dmz" can be chosen. The combo is hidden at the end of jbInit, yet OK still
	 * stores its selection, so in add mode a new record gets the first entry, "corp".
	 */
	String Snets[] = {"corp", "dmz"};
	JComboBox jComboBoxSnets = new JComboBox(Snets);

	JLabel jLabelForwardName = new JLabel();
	CommandButton jButtonOk = new CommandButton();
	JPanel jPanelMain = new JPanel();
	JTextField jTextFieldRange1 = new JTextField();
	JRadioButton jRadioButtonAddressIPDB = new JRadioButton();
	XYLayout xYLayout1 = new XYLayout();
	JLabel jLabelSnet = new JLabel();
	JLabel jLabelAddress2 = new JLabel();
	JLabel jLabelAddress1 = new JLabel();
	JTextField jTextFieldForwardName = new JTextField();
	Border border1;
	javax.swing.border.TitledBorder titledBorder1;
	Border border2;
	/**
	 * In edit mode this is the caller's own object, and OK writes the field values into it in
	 * place. Cancel only drops the reference and leaves the caller's object untouched.
	 */
	public Forward forwardObj = null; //Information we received back from dialog
	ButtonGroup buttonGroupAddressType = new ButtonGroup();
	String[] sIpdb = new String[] {"External", "Internal"};
	JComboBox jComboBoxIPDB = new JComboBox(sIpdb);
	JPanel jPanelControls = new JPanel();
	Border border3 = BorderFactory.createLineBorder(SystemColor.controlText,1);
	JCheckBox jCheckBoxEnabled = new JCheckBox();
	JTextField jTextFieldRange2 = new JTextField();
	JLabel jLabelNote = new JLabel();
	
	//Constructor
	public DialogForwardAddEdit(Frame frame, String title, boolean modal, Forward forwardObj) {
    	super(frame, title, modal);
		this.forwardObj = forwardObj;
		// Errors from jbInit are printed and swallowed, so loadInfo still runs and the dialog can
		// show partly built. These include a missing icon or an empty localized mnemonic string.
		try 
		{
			jbInit();
			pack();
			GlobalOptions.ChangeDialogLocation(this);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		//Tell the dialog what we're supposed to do, load information as necessary
		loadInfo();
	}
	
	/**
	 * Must run after jbInit, since it builds the title border on border1, which is created there.
	 * It replaces the placeholder border that jbInit set on the main panel with an add or an edit
	 * title.
	 */
	private void loadInfo()
	{
		if(forwardObj == null)
		{
			titledBorder1 = new TitledBorder(border1,RuntimeVars.getNativeLangString("Forward_Add"));
			setTitle(RuntimeVars.productName + " - " + RuntimeVars.getNativeLangString("Forward_Add"));
		}
		else
		{
			titledBorder1 = new TitledBorder(border1,RuntimeVars.getNativeLangString("Forward_Edit"));
			setTitle(RuntimeVars.productName + " - " + RuntimeVars.getNativeLangString("Forward_Edit"));
			
			// Only the value 1 checks the box; 0 or any other value leaves it unchecked.
			if(forwardObj.getEnabled() == 1)
				jCheckBoxEnabled.setSelected(true);
			else
				jCheckBoxEnabled.setSelected(false);
			
			jTextFieldForwardName.setText(forwardObj.getForwardName());
			// If the stored value is neither "corp" nor "dmz", the non-editable combo keeps its
			// current selection, and OK then saves that selection instead.
			jComboBoxSnets.setSelectedItem(forwardObj.getSnet());
			jTextFieldRange1.setText(forwardObj.getRange1());
			jTextFieldRange2.setText(forwardObj.getRange2());
		}
		border2 = BorderFactory.createCompoundBorder(titledBorder1, BorderFactory.createEmptyBorder(12,12,12,12));
		jPanelMain.setBorder(border2);

	}

	/**
	 * Opens with no owner, an empty title, not modal, and in add mode.
	 */
	public DialogForwardAddEdit() {
		this(null, "", false, null);
	}

	/**
	 * Each mnemonic is the first character of a localized string. An empty string makes charAt
	 * throw, which ends the layout early and leaves the later controls unset.
	 */
	private void jbInit() throws Exception
	{
		jPanelMain.setLayout(xYLayout1);
		jComboBoxIPDB.setEnabled(false);
		jComboBoxIPDB.setEditable(false);
		jTextFieldForwardName.setMinimumSize(new Dimension(6, 21));
		jLabelForwardName.setMinimumSize(new Dimension(6, 21));
		jLabelForwardName.setDisplayedMnemonic(RuntimeVars.getNativeLangString("P").charAt(0));
		jLabelForwardName.setLabelFor(jTextFieldForwardName);
		jLabelAddress2.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_28").charAt(0));
		jLabelSnet .setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_34").charAt(0));
		jLabelSnet.setLabelFor(jComboBoxSnets);
		jLabelAddress1.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_31").charAt(0));
		jLabelAddress1.setLabelFor(jTextFieldRange1);
		jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("single_char_26").charAt(0));
		jButtonCancel.setMnemonic(RuntimeVars.getNativeLangString("single_char_28").charAt(0));
		jRadioButtonAddressIPDB.setMnemonic(RuntimeVars.getNativeLangString("single_char_29").charAt(0));
		jPanelMain.setMinimumSize(new Dimension(413, 286));
		jPanelMain.setPreferredSize(new Dimension(413, 286));
		jPanelControls.setBorder(border3);
		jPanelControls.setBorder(null);
		addWindowListener(new DialogForwardAddEdit_this_windowAdapter(this));
		jCheckBoxEnabled.setSelected(true);
		jCheckBoxEnabled.setText(RuntimeVars.getNativeLangString("jCheckBoxEnable_Text"));
		jTextFieldRange2.setText("");
		jLabelNote.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 11));
		jLabelNote.setHorizontalAlignment(SwingConstants.LEADING);
		jLabelNote.setHorizontalTextPosition(SwingConstants.TRAILING);
		jLabelNote.setText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("Forward_Note") + RuntimeVars.endHtmlTag);
		jLabelNote.setVerticalAlignment(SwingConstants.TOP);
		jPanelMain.add(jLabelForwardName, new XYConstraints(5, 30, 114, 22));
		jPanelMain.add(jTextFieldForwardName, new XYConstraints(121, 30, 176, 24));
		jPanelMain.add(jLabelAddress2, new XYConstraints(5, 115, 114, 22));
		
		jPanelMain.add(jComboBoxSnets, new XYConstraints(121, 60, 176, 22));
		
		jPanelMain.add(jLabelSnet, new XYConstraints(5, 60, 114, 22));
		jPanelMain.add(jLabelAddress1, new XYConstraints(5, 70, 114, 22));
		jPanelMain.add(jTextFieldRange1, new XYConstraints(121, 70, 177, 24));
		jPanelMain.add(jRadioButtonAddressIPDB, new XYConstraints(115, 162, 174, 20));
		jPanelMain.add(jComboBoxIPDB, new XYConstraints(135, 186, 164, 23));
		jPanelMain.add(jPanelControls, new XYConstraints(-12, 199, 391, 38));
		
		jPanelControls.add(jButtonOk, null);
		jPanelControls.add(jButtonCancel, null);
		jPanelMain.add(jCheckBoxEnabled, new XYConstraints(117, 0, 211, -1));
		
		jPanelMain.add(jTextFieldRange2, new XYConstraints(121, 115, 177, 24));
		
		jPanelMain.add(jLabelNote, new XYConstraints(5, 150, 370, 45));
		
		// Placeholder title border; loadInfo replaces it once the layout is done.
		border1 = BorderFactory.createLineBorder(SystemColor.controlText,1);
		titledBorder1 = new TitledBorder(border1,RuntimeVars.getNativeLangString("Add_Portmap"));
		border2 = BorderFactory.createCompoundBorder(titledBorder1, BorderFactory.createEmptyBorder(12,12,12,12));
		jPanelMain.setBorder(border2);
		jPanelMain.setMaximumSize(new Dimension(32767, 32767));
		jButtonOk.setText(RuntimeVars.getNativeLangString("jButtonOk_Text"));
		jButtonOk.addActionListener(new DialogForwardAddEdit_jButtonOk_actionAdapter(this));
		// Class.getResource returns null when the icon path is not found, and ImageIcon then
		// throws a NullPointerException, which the constructor catches.
		jButtonOk.setIcon(new ImageIcon(DialogForwardAddEdit.class.getResource(RuntimeVars.getNativeLangString("jButtonOk_Icon"))));
		jLabelForwardName.setText(RuntimeVars.getNativeLangString("Forward_Name"));
		jButtonCancel.setText(RuntimeVars.getNativeLangString("jButtonCancel_Text"));
		jButtonCancel.addActionListener(new DialogForwardAddEdit_jButtonCancel_actionAdapter(this));
		jButtonCancel.setIcon(new ImageIcon(DialogForwardAddEdit.class.getResource(RuntimeVars.getNativeLangString("jButtonCancel_Icon"))));
		jRadioButtonAddressIPDB.setText(RuntimeVars.getNativeLangString("jRadioButtonAddressIPDB_Text"));
		jRadioButtonAddressIPDB.addItemListener(new DialogForwardAddEdit_jRadioButtonAddressIPDB_itemAdapter(this));
		jLabelSnet.setText(RuntimeVars.getNativeLangString("Forward_Snet"));
		jLabelAddress2.setText(RuntimeVars.getNativeLangString("Forward_Range2"));
		jLabelAddress1.setText(RuntimeVars.getNativeLangString("Forward_Range1"));
		
		jTextFieldForwardName.setText("");
		jTextFieldRange1.setText("");
		buttonGroupAddressType.add(jRadioButtonAddressIPDB);
		getContentPane().add(jPanelMain, BorderLayout.CENTER);
		
		// The hidden Snet combo's selection is still saved by OK.
		jRadioButtonAddressIPDB.setVisible(false);
		jComboBoxIPDB.setVisible(false);   
		jComboBoxSnets.setVisible(false);   //*** JComboBox to hold the forward Snet Region
		jLabelSnet.setVisible(false);
		
	}

	//OK Button was clicked
	void jButtonOk_actionPerformed(ActionEvent e)
	{
		// Validation errors open a modal error box listing them. The method then returns with
		// forwardObj untouched and the dialog still open.
		String err = checkFields();
		if(!err.equals(""))
		{
			// The list items from checkFields follow a line break, between the runtime's HTML
			// start and end tags.
			DialogOk dlgError = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Forward_Add"), RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("The_Following_errors") + RuntimeVars.breakTag + err + RuntimeVars.endHtmlTag,true);
			dlgError.setVisible(true);
			return;
		}
		if(forwardObj == null)
		{
			// Created before the lookup so the new id can be set on it.
			forwardObj = new Forward();
			
			DatabaseAccess dbAccess;
			boolean gotId = false;
			
			try
			{
				dbAccess = new DatabaseAccess();
	
				// If connect returns false, gotId stays false and the error box below is shown.
				if(dbAccess.connect())
				{
					//Get the next available forward id
					String query = DatabaseQueryBuilder.queryForMaxForwardId(RuntimeVars.sensorObj.getSensorid());
					ResultSet r = dbAccess.executeQuery(query);
					// On an empty result, next returns false and getInt throws, which lands in the
					// catch below.
					r.next();
					// The new id is the first column of the first row plus one, so a stored 7
					// gives 8. If that column is SQL NULL, getInt returns 0 and the id becomes 1.
					forwardObj.setForwardId(r.getInt(1) + 1);
					gotId = true;
					query = "";
					r.close();
					dbAccess.disconnect();
				}
			} 
			catch (Exception exe) 
			{
				// A database failure, or no result from executeQuery, is printed, and the dialog
				// stays open below.
				exe.printStackTrace();
			}
			
			// Without a new id nothing is returned; the dialog stays open in add mode.
			if(!gotId)
			{
				forwardObj = null;
				DialogOk dlgError = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Forward_Add"), RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("Error_Forward_Add") + RuntimeVars.endHtmlTag,true);
				dlgError.setVisible(true);
				return;
			}
		}
		
		// Stored as 1 or 0, the same encoding loadInfo reads back.
		if(jCheckBoxEnabled.isSelected())
			forwardObj.setEnabled(1);
		else
			forwardObj.setEnabled(0);
		
		// The text is stored as typed, surrounding spaces included, although checkFields trimmed
		// it when validating.
		forwardObj.setForwardName(jTextFieldForwardName.getText());
		forwardObj.setRange2(jTextFieldRange2.getText());
		forwardObj.setSnet((String)jComboBoxSnets.getSelectedItem());
		forwardObj.setRange1(jTextFieldRange1.getText());

		// Reached only on a successful OK, not on Cancel or close.
		RuntimeVars.frameMain.startBlinkSync();
		// For a modal dialog, hiding it returns control to the caller's setVisible(true), which
		// can then read forwardObj. The dialog is not disposed.
		setVisible(false);
	}
	
	//Cancel Button was clicked
	void jButtonCancel_actionPerformed(ActionEvent e)
	{
		// A null result is how the caller tells Cancel from OK.
		forwardObj = null;
		setVisible(false);
	}

	/**
	 * Enables the IP database combo only while the radio button is selected.
	 */
	void jRadioButtonAddressIPDB_itemStateChanged(ItemEvent e)
	{
		//Enable or disable the IP Database combo box
		if(jRadioButtonAddressIPDB.isSelected())
			jComboBoxIPDB.setEnabled(true);
		else
			jComboBoxIPDB.setEnabled(false);
		return;
	}

	void jRadioButtonAddressRange_itemStateChanged(ItemEvent e)
	{
		return;
	}

	//Verification of fields added or edited
	
	public String checkFields()
	{
		// Stays empty when every check passes. Otherwise each problem adds one message started by
		// the runtime's list-item tag, and one field can add several. Both range fields go through
		// the same checks and differ only in their message keys.
		String strReturn = "";
		
		//Make sure they put forward name...
		if(jTextFieldForwardName.getText().length() < 1)
		{
			// The name is not trimmed, so a single space passes this check.
			strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Enter_Forward_Name");
		}
		
		//Make sure at least one range is filled in
			if(jTextFieldRange1.getText().trim().length() <= 0 && jTextFieldRange2.getText().trim().length() <= 0)
			{
				// Reached only when both fields are empty or blank; one filled range is enough.
				strReturn += " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Forward_Empty_Addresses");
			}
		
		/***
		 * Make sure each range value is a valid IP address, hyphenated IP range or subnet
		 */	
			if(jTextFieldRange1.getText().trim().length() > 0)
			{
				try
				{
					StringTokenizer ip = new StringTokenizer(jTextFieldRange1.getText().trim(),"-");
					
					boolean hyphenFlag = false;
					boolean slashFlag = false;
					int ipc = 0;
					
					//Check for a hyphen
					if(jTextFieldRange1.getText().trim().indexOf("-") != -1)
						hyphenFlag = true;
					
					//Check for a slash
					if(jTextFieldRange1.getText().trim().indexOf("/") != -1)
						slashFlag = true;
					
					while(ip.hasMoreTokens())
					{
						String tok = ip.nextToken();
						
						//Is it a subnet based range?
						if(slashFlag && ipc == 0)
						{
							String subNet = tok.substring((tok.indexOf("/") + 1),tok.length());
							
							try
							{
								int tmp = Integer.parseInt(subNet);
								if(tmp < 1 || tmp > 32)
									strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Forward_Invalid_Subnet_A1") + RuntimeVars.getNativeLangString("Error_Forward_Example");
							}
							catch(Exception exe)
							{
								strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Forward_Invalid_Subnet_A1") + RuntimeVars.getNativeLangString("Error_Forward_Example");
								exe.printStackTrace();
							}
							
							tok = tok.substring(0,tok.indexOf("/"));
						}
						
						// Counts parts only when a hyphen is present. Without one, ipc stays 0,
						// which keeps the slash branch active for the single part.
						if(hyphenFlag)
							ipc++;
		
						// Empty parts are dropped here too, so "1..2.3.4" counts four octets; the
						// dots are checked on their own below.
						StringTokenizer st = new StringTokenizer(tok,".");
	
						int idx = 0;
						boolean inIP = false;
						while(st.hasMoreTokens())
						{
							String sToken = st.nextToken();
							idx ++;
	
							// A non-numeric octet throws here. The outer catch then adds one range
							// message and skips the rest of this field.
							int tmp = Integer.parseInt(sToken);
							
							if(!(tmp >= 0 && tmp <= 255))
							{
								inIP = true;
								strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Forward_Invalid_Range_A1") + RuntimeVars.getNativeLangString("Error_Forward_Example");
							}
						}
						
						// A part must have exactly four octets and no leading, trailing or doubled
						// dot, so "1.2.3" fails with idx 3.
						if((idx != 4 || tok.startsWith(".") || tok.endsWith(".") || tok.indexOf("..") != -1) && !inIP)
							strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Forward_Invalid_Range_A1") + RuntimeVars.getNativeLangString("Error_Forward_Example");
					}
					
					if(hyphenFlag && ipc != 2 && !slashFlag)
						strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Forward_Invalid_Range_A1") + RuntimeVars.getNativeLangString("Error_Forward_Example");
					
				}catch(Exception ex){
					// Messages already added for this field are kept, and this adds one more.
					strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Forward_Invalid_Range_A1") + RuntimeVars.getNativeLangString("Error_Forward_Example");
				}
				
			}
			
			// Same checks as the first field, reported with the A2 message keys.
			if(jTextFieldRange2.getText().trim().length() > 0)
			{
				try
				{
					StringTokenizer ip = new StringTokenizer(jTextFieldRange2.getText().trim(),"-");
					
					boolean hyphenFlag = false;
					boolean slashFlag = false;
					int ipc = 0;
					
					//Check for a hyphen
					if(jTextFieldRange2.getText().trim().indexOf("-") != -1)
						hyphenFlag = true;
					
					//Check for a slash
					if(jTextFieldRange2.getText().trim().indexOf("/") != -1)
						slashFlag = true;
					
					while(ip.hasMoreTokens())
					{
						String tok = ip.nextToken();
						
						//Is it a subnet based range?
						if(slashFlag && ipc == 0)
						{
							String subNet = tok.substring((tok.indexOf("/") + 1),tok.length());
							
							try
							{
								int tmp = Integer.parseInt(subNet);
								if(tmp < 1 || tmp > 32)
									strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Forward_Invalid_Subnet_A2") + RuntimeVars.getNativeLangString("Error_Forward_Example");
							}
							catch(Exception exe)
							{
								strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Forward_Invalid_Subnet_A2") + RuntimeVars.getNativeLangString("Error_Forward_Example");
								exe.printStackTrace();
							}
							
							tok = tok.substring(0,tok.indexOf("/"));
						}
						
						if(hyphenFlag)
							ipc++;
		
						StringTokenizer st = new StringTokenizer(tok,".");
		
						int idx = 0;
						boolean inIP = false;
						
						while(st.hasMoreTokens())
						{
							String sToken = st.nextToken();
							idx ++;
		
							int tmp = Integer.parseInt(sToken);
							
							if(!(tmp >= 0 && tmp <= 255))
							{
								inIP = true;
								strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Forward_Invalid_Range_A2") + RuntimeVars.getNativeLangString("Error_Forward_Example");
							}
						}
						
						if((idx != 4 || tok.startsWith(".") || tok.endsWith(".") || tok.indexOf("..") != -1) && !inIP)
							strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Forward_Invalid_Range_A2") + RuntimeVars.getNativeLangString("Error_Forward_Example");
					}
					
					if(hyphenFlag && ipc != 2 && !slashFlag)
						strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Forward_Invalid_Range_A2") + RuntimeVars.getNativeLangString("Error_Forward_Example");
					
				}catch(Exception ex){
					strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Forward_Invalid_Range_A2") + RuntimeVars.getNativeLangString("Error_Forward_Example");
				}
				
			}

		return strReturn;
	}

	//Window Exit
	void this_windowClosing(WindowEvent e)
	{
		// Closing the window counts as Cancel, so forwardObj is null afterwards.
		jButtonCancel_actionPerformed(null);
	}
	
}
