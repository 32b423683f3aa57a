/*
 * A Swing dialog that creates a new Portscan entry or edits an existing one for the current
 * sensor, from a subnet choice, a sample time, a rate and an enabled flag. The constructor builds
 * the fixed-position form in jbInit, then loadInfo picks add or edit mode from whether a Portscan
 * was passed, and in edit mode fills the fields. On OK, checkFields validates the inputs and looks
 * for another entry with the same subnet on this sensor; the values are copied into portscanObj
 * only when no error text comes back. Cancel or closing the window sets portscanObj to null, so
 * after the dialog hides, a non-null portscanObj means the user confirmed.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Portscan;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.util.FieldValidator;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class DialogPortscanAddEdit extends JDialog
{
    JLabel jLabelSnet		= new JLabel();
    JPanel jPanelMain		= new JPanel();
    JLabel jLabelTime		= new JLabel();
    Border border1;
    TitledBorder titledBorder1;
    Border border2;
    /**
     * Input in edit mode and result once the dialog hides: OK leaves it filled, while Cancel and
     * window close set it to null.
     */
    public Portscan portscanObj	= null;

    JTextField jTextFieldNumLogs= new JTextField();
    JTextField jTextFieldRate	= new JTextField();
    JLabel jLabelRate		= new JLabel();
    JTextField jTextFieldTime	= new JTextField();
    CommandButton jButtonCancel	= new CommandButton();
    CommandButton jButtonOk	= new CommandButton();
    /**
     * Choices come from RuntimeVars.getSnet(), but jbInit makes the box editable, so a typed
     * subnet that is not in that list is also accepted.
     */
    JComboBox jComboBoxSnet	= new JComboBox(RuntimeVars.getSnet());
    ButtonGroup buttonGroupSnet = new ButtonGroup();
    JLabel jLabelSecs		= new JLabel();
    JPanel jPanel2		= new JPanel();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    JCheckBox jCheckBoxEnabled	= new JCheckBox();
    XYLayout xYLayout1		= new XYLayout();
    /**
     * Both mode fields are set by loadInfo: newPortscan is read by the duplicate check, and
     * operation is read by the OK handler.
     */
    boolean newPortscan		= false;
    String operation 		= "new";

    public DialogPortscanAddEdit(Frame frame, String title, boolean modal, Portscan portscanObj)
    {
	super(frame, title, modal);
	this.portscanObj = portscanObj;
	// A failure while building the form is only printed; loadInfo still runs afterwards.
	try
	{
	    jbInit();
	    pack();
	    GlobalOptions.ChangeDialogLocation(this);
	}
	catch(Exception ex)
	{
	    ex.printStackTrace();
	}
	loadInfo();
    }

    /**
     * Chooses add mode when no Portscan was given and edit mode otherwise, and in edit mode copies
     * the record into the controls. It then rebuilds the panel border so its title matches the
     * mode, replacing the add-mode border that jbInit set.
     */
    private void loadInfo()
    {
	if(portscanObj==null)
	{
	    newPortscan=true;
	    titledBorder1 =
		new TitledBorder(border1,RuntimeVars.getNativeLangString("Add_Portscan"));

	    setTitle(RuntimeVars.productName+" - "+RuntimeVars.getNativeLangString("Add_Portscan"));
	    operation = "new";
	}
	else
	{
	    titledBorder1 =
		new TitledBorder(border1,RuntimeVars.getNativeLangString("Edit_Portscan"));

	    setTitle(RuntimeVars.productName+" - "+RuntimeVars.getNativeLangString("Edit_Portscan"));
	    operation = "edit";
	    portscanObj.getSnet();
	    // Enabled is stored as an int, and only the value 1 ticks the box.
	    jCheckBoxEnabled.setSelected(portscanObj.getEnabled()==1);
	    jComboBoxSnet.setSelectedItem(portscanObj.getSnet());
	    jTextFieldTime.setText(portscanObj.getSampletime());
	    jTextFieldRate.setText(portscanObj.getRate());
	}

	border2 = BorderFactory.createCompoundBorder(
		    titledBorder1,
		    BorderFactory.createEmptyBorder(12,12,12,12));
	jPanelMain.setBorder(border2);

    }
    /**
     * Uses no owner frame, an empty title and non-modal display, and runs in add mode because no
     * Portscan is passed.
     */
    public DialogPortscanAddEdit()
    {
	this(null,"",false, null);
    }
    /**
     * Creates and places all controls, taking each text, tooltip and mnemonic from
     * RuntimeVars.getNativeLangString. A mnemonic is the first character of its string, so an
     * empty string there throws and stops the rest of the build.
     */
    private void jbInit() throws Exception
    {
	border1 = BorderFactory.createLineBorder(SystemColor.controlText,1);
	titledBorder1 =
	    new TitledBorder(border1,RuntimeVars.getNativeLangString("Add_Portscan"));
	border2 = BorderFactory.createCompoundBorder(
		    new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText,1),
				     RuntimeVars.getNativeLangString("Add_Portscan")),
		    BorderFactory.createEmptyBorder(12,12,12,12));
	jPanelMain.setLayout(xYLayout1);
	jPanelMain.setBorder(border2);
	jPanelMain.setMaximumSize(new Dimension(32767, 32767));
	jPanelMain.setPreferredSize(new Dimension(400, 220));
	jPanelMain.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DialogPortscanAddEdit_panelMain_ToolTipText"));

	jLabelSnet.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DialogPortscanAddEdit_jLabelSnet_ToolTipText"));
	jLabelSnet.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DialogPortscanAddEdit_jLabelSnet_Mnemonic").charAt(0));

	jLabelSnet.setText(RuntimeVars.getNativeLangString("DialogPortscanAddEdit_jLabelSnet_Text"));

	jLabelTime.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DialogPortscanAddEdit_jLabelTime_ToolTipText"));
	jLabelTime.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DialogPortscanAddEdit_jLabelTime_Mnemonic").charAt(0));
	jLabelTime.setLabelFor(jTextFieldTime);
	jLabelTime.setText(RuntimeVars.getNativeLangString("DialogPortscanAddEdit_jLabelTime_Text"));
	jTextFieldTime.setText("");
	jTextFieldRate.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DialogPortscanAddEdit_jLabelRate_ToolTipText"));
	jTextFieldRate.setText("");
	jLabelRate.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DialogPortscanAddEdit_jLabelRate_ToolTipText"));
	jLabelRate.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DialogPortscanAddEdit_jLabelRate_Mnemonic").charAt(0));
	jLabelRate.setLabelFor(jTextFieldRate);
	jLabelRate.setText(RuntimeVars.getNativeLangString("DialogPortscanAddEdit_jLabelRate_Text"));
	jTextFieldTime.setAlignmentX((float) 0.5);
	jTextFieldTime.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DialogPortscanAddEdit_jLabelRate_ToolTipText"));
	jTextFieldTime.setText("");
	jButtonCancel.setToolTipText(RuntimeVars.getNativeLangString("jButtonCancel_ToolTipText1"));

	jButtonCancel.setIcon(new ImageIcon(DialogPortscanAddEdit.class.getResource(RuntimeVars.getNativeLangString("jButtonCancel_Icon"))));
	jButtonCancel.setMnemonic(RuntimeVars.getNativeLangString("single_char_28").charAt(0));
	jButtonCancel.addActionListener(new DialogPortscanAddEdit_jButtonCancel_actionAdapter(this));
	jButtonCancel.setText(RuntimeVars.getNativeLangString("jButtonCancel_Text"));
	jButtonCancel.addActionListener(new DialogPortscanAddEdit_jButtonCancel_actionAdapter(this));
	jButtonOk.setToolTipText(RuntimeVars.getNativeLangString("jButtonOk_ToolTipText1"));
	jButtonOk.setIcon(new ImageIcon(DialogPortscanAddEdit.class.getResource(RuntimeVars.getNativeLangString("jButtonOk_Icon"))));
	jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("single_char_26").charAt(0));
	jButtonOk.setText(RuntimeVars.getNativeLangString("jButtonOk_Text"));
	jButtonOk.addActionListener(new DialogPortscanAddEdit_jButtonOk_actionAdapter(this));
	jComboBoxSnet.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DialogPortscanAddEdit_jLabelSnet_ToolTipText"));
	jComboBoxSnet.setEditable(true);
	jLabelSecs.setAlignmentX((float) 0.5);
	jLabelSecs.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DialogPortscanAddEdit_jLabelTime_ToolTipText"));
	jLabelSecs.setText(RuntimeVars.getNativeLangString("DialogPortscanAddEdit_jLabelSecs_ToolTipText"));

	jPanel2.setLayout(gridBagLayout2);
	jCheckBoxEnabled.setText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DialogPortscanAddEdit_jCheckBoxEnabled_Text"));
	jCheckBoxEnabled.setMnemonic(RuntimeVars.getNativeLangString("DialogPortscanAddEdit_jCheckBoxEnabled_Mnemonic").charAt(0));

	jPanel2.setPreferredSize(new Dimension(383, 45));
	this.addWindowListener(new DialogPortscanAddEdit_this_windowAdapter(this));
	this.getContentPane().add(jPanelMain,  BorderLayout.CENTER);
	jPanel2.add(jButtonOk,            new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
		    ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 66, 7, 7), 0, 0));
	jPanel2.add(jButtonCancel,          new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
		    ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 8, 7, 72), 0, 0));
	// XYLayout places each control at an absolute x, y, width and height: the subnet row at y 40,
	// rate at 70, time at 100, the enabled box at the top and the button strip at 138.
	jPanelMain.add(jLabelSecs,   new XYConstraints(287, 104, 84, 21));
	jPanelMain.add(jTextFieldTime,   new XYConstraints(195, 100, 86, 24));
	jPanelMain.add(jLabelTime,   new XYConstraints(20, 100, 125, 32));
	jPanelMain.add(jLabelSnet,   new XYConstraints(20, 40, 80, 27));
	jPanelMain.add(jComboBoxSnet,  new XYConstraints(195, 40, 86, 24));
	jPanelMain.add(jLabelRate,   new XYConstraints(20, 70, 169, 28));
	jPanelMain.add(jTextFieldRate,   new XYConstraints(195, 70, 86, 24));
	jPanelMain.add(jCheckBoxEnabled,  new XYConstraints(192, 10, 101, -1));
	jPanelMain.add(jPanel2, new XYConstraints(-3, 138, 369, 28));
    }
    /**
     * Returns every validator's message joined with the duplicate-subnet message; an empty string
     * means all inputs passed. Each validator gets the label text along with the entered value,
     * with 100 passed for the subnet and the bounds 1 and 65000 for both integer fields.
     */
    public String checkFields()
    {
	String	str="";

	str+=FieldValidator.validateString(jLabelSnet.getText(),jComboBoxSnet.getSelectedItem().toString(), true, 100);
	str+=FieldValidator.validateInteger(jLabelTime.getText(), jTextFieldTime.getText(), true, 1, 65000);
	str+=FieldValidator.validateInteger(jLabelRate.getText(), jTextFieldRate.getText(), true, 1, 65000);
	str+=checkforDuplicateSnet(jComboBoxSnet.getSelectedItem().toString());

	return str;
    }
    public String checkforDuplicateSnet(String Snet)
    {
        try
        {
	    int rowSize=0;

	    Portscan tmpPortscan = new Portscan();
	    // Finds rows with this subnet on the current sensor. The value is trimmed and each single
	    // quote doubled so it stays inside the SQL string literal, so for example a'b becomes
	    // 'a''b'.
	    Vector rows = tmpPortscan.retrieveAllWhere(" Snet='"+Snet.trim().replace("'", "''")+"' AND SensorID="+RuntimeVars.sensorObj.getSensorid());


	    // when editing an existing portscan, its own row matches once, so that one match is allowed



	    if (newPortscan == false && rows.size() == 1 && ((Portscan) rows.elementAt(0)).getRecid() == portscanObj.getRecid())
		rowSize=1;

	    // In add mode any match is a duplicate. In edit mode only the entry's own row is accepted.
	    if (rows.size() <= rowSize)
	    {
		// Example: when editing record 7, if the query returns only record 7 then rowSize is 1 and
		// 1 <= 1 passes; if it also returns record 9, rowSize stays 0 and the two rows fail.
		return "";
	    }
	    else
	    {
		return RuntimeVars.getNativeLangString("DialogPortscanAddEdit_Duplicate_Snet");
	    }
	}
	catch(Exception exe)
	{
	    // A failed lookup is printed and reported as no duplicate, so it does not block saving.
	    exe.printStackTrace();
	    return "";
	}
    }

    /**
     * Runs validation first; on any error it lists the errors in an HTML message dialog and
     * returns with this dialog still open and portscanObj untouched. Otherwise it changes the
     * edit-mode object in place, or makes a fresh Portscan in add mode, and copies the form values
     * in as strings.
     */
    void jButtonOk_actionPerformed(ActionEvent e)
    {
	String err=checkFields(); // verify everything is OK before adding the portscan

	if (!err.equals(""))
	{
	    new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_PortScan"), RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("The_Following_errors")+RuntimeVars.breakTag+err+RuntimeVars.endHtmlTag,true).setVisible(true);
	    return;
	}

	if (operation.indexOf("new") != -1)
	{
	    portscanObj = new Portscan();
	}

	if (jCheckBoxEnabled.isSelected())
	{
	    portscanObj.setEnabled(1);
	}
	else
	{
	    portscanObj.setEnabled(0);
	}


	// The entry is tied to the sensor currently held in RuntimeVars, the same sensor the duplicate
	// check queried.
	portscanObj.setSensorid(RuntimeVars.sensorObj.getSensorid());
	// Appending an empty string turns the selected or typed item into its text form.
	portscanObj.setSnet(jComboBoxSnet.getSelectedItem()+"");
	portscanObj.setSampletime(jTextFieldTime.getText());
	portscanObj.setRate(jTextFieldRate.getText());


	// Called only after portscanObj holds the new values.
	RuntimeVars.frameMain.startBlinkSync();

	// Hiding ends a modal display and hands control back to the caller, which can then read the
	// public portscanObj.
	setVisible(false);
    }
    /**
     * Discards the result; in edit mode the passed record has not been modified, because values
     * are only copied in on OK.
     */
    void jButtonCancel_actionPerformed(ActionEvent e)
    {
	portscanObj=null;
	setVisible(false);
    }
    /**
     * Closing the window counts as Cancel, and passing a null event is fine because the cancel
     * handler never reads it.
     */
    void this_windowClosing(WindowEvent e)
    {
	jButtonCancel_actionPerformed(null);
    }
}
