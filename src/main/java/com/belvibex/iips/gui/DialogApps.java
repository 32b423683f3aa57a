/*
 * Shows a dialog for entering one application name, builds a fixed-position layout from localized
 * strings, and, when an existing Applicationname is passed in, fills the fields from it. On OK the
 * name is validated first. A new record then gets its AID from the current maximum AID stored for
 * RuntimeVars.sensorObj's sensor id, and the trimmed name is written into appNameObj before the
 * dialog hides. Cancel and window closing both set appNameObj to null, so after the dialog hides
 * the field holds either the filled-in object or null. Three adapter classes route the button and
 * window events to the package-private handlers here.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Applicationname;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.DatabaseQueryBuilder;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.util.FieldValidator;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Description: Dialog to add or edit an application name.
 */

public class DialogApps extends JDialog
{
	JPanel panelMain 					= new JPanel();
	BorderLayout borderLayout1 			= new BorderLayout();
	JPanel jPanelContent 				= new JPanel();
	JPanel jPanelControl 				= new JPanel();
	GridBagLayout gridBagLayout1 		= new GridBagLayout();
	XYLayout xYLayout1 					= new XYLayout();
	CommandButton jButtonCancel 			= new CommandButton();
	CommandButton jButtonOk 				= new CommandButton();
	JTextField jTextFieldAID 			= new JTextField();
	JLabel jLabelAName 					= new JLabel();
	JLabel jLabelAID 					= new JLabel();
	JTextField jTextFieldAName 			= new JTextField();

	/**
	 * The object being added or edited; null means add mode until OK creates one, and it is reset
	 * to null on cancel or when the AID lookup fails.
	 */
	Applicationname appNameObj			= null;

/**
 * @param frame Frame
 * @param title String
 * @param modal boolean
 * @param appObj Applicationname to edit, or null to add a new one
 */
	public DialogApps(Frame frame, String title, boolean modal, Applicationname appObj)
	{
		super(frame, title, modal);
		appNameObj = appObj;
		try
		{
			// Failures in jbInit are only printed, and loadInfo still runs afterwards, so a partly
			// built dialog can still come up.
			jbInit();
			// Only this constructor repositions the dialog; the three-argument form keeps the
			// default position and never calls loadInfo, so its title and fields stay as jbInit
			// left them.
			GlobalOptions.ChangeDialogLocation(this);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		loadInfo();
	}

	public DialogApps(Frame frame, String title, boolean modal)
	{
		super(frame, title, modal);

		try
		{
			jbInit();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public DialogApps()
	{
		// With no owner frame, an empty title, non-modal, and appNameObj left at null, OK treats
		// this instance as a new record.
		this(null, "", false);
	}

	private void jbInit() throws Exception
	{
		panelMain.setLayout(borderLayout1);
		jButtonCancel.setToolTipText(RuntimeVars.getNativeLangString("DialogApps_jButtonCancel_ToolTipText"));
		// charAt(0) takes the first character of the localized mnemonic string; an empty string
		// throws StringIndexOutOfBoundsException, which the constructor's catch prints, leaving
		// the rest of jbInit undone.
		jButtonCancel.setMnemonic(RuntimeVars.getNativeLangString("DialogApps_jButtonCancel_Mnemonic").charAt(0));
		jButtonCancel.setText(RuntimeVars.getNativeLangString("DialogApps_jButtonCancel_Text"));
		jButtonCancel.addActionListener(new DialogApps_jButtonCancel_actionAdapter(this));
		// Icon paths come from the language strings and are resolved through
		// DialogPortmapAddEdit's class resource lookup, so a relative path is taken from that
		// class's package.
		jButtonCancel.setIcon(new ImageIcon(DialogPortmapAddEdit.class.getResource(RuntimeVars.getNativeLangString("DialogApps_jButtonCancel_Icon"))));
		jButtonOk.setToolTipText(RuntimeVars.getNativeLangString("DialogApps_jButtonOk_ToolTipText"));
		jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("DialogApps_jButtonOk_Mnemonic").charAt(0));
		jButtonOk.setText(RuntimeVars.getNativeLangString("DialogApps_jButtonOk_Text"));
		jButtonOk.setVerticalAlignment(SwingConstants.CENTER);
		jButtonOk.setVerticalTextPosition(SwingConstants.CENTER);
		jButtonOk.addActionListener(new DialogApps_jButtonOk_actionAdapter(this));
		jButtonOk.setIcon(new ImageIcon(DialogPortmapAddEdit.class.getResource(RuntimeVars.getNativeLangString("DialogApps_jButtonOk_Icon"))));
		jTextFieldAID.setText("");
		// The AID field is read-only, and it and its label are hidden and never added to
		// jPanelContent; the field only holds the AID text set by loadInfo or by OK.
		jTextFieldAID.setEditable(false);
		jLabelAName.setText(RuntimeVars.getNativeLangString("DialogApps_jLabelAName_Text") + ":");
		jLabelAName.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogApps_jLabelAName_ToolTipText"));
		jTextFieldAName.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogApps_jLabelAName_ToolTipText"));
		jLabelAName.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DialogApps_jLabelAName_Mnemonic").charAt(0));
		jLabelAName.setLabelFor(jTextFieldAName);
		jLabelAID.setText(RuntimeVars.getNativeLangString("DialogApps_jLabelAID_Text") + ":");
		jLabelAID.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogApps_jLabelAID_ToolTipText"));
		jTextFieldAID.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogApps_jLabelAID_ToolTipText"));
		jTextFieldAName.setText("");
		borderLayout1.setVgap(10);
		this.addWindowListener(new DialogApps_this_windowAdapter(this));
		this.getContentPane().add(panelMain);
		panelMain.add(jPanelContent, BorderLayout.CENTER);
		jPanelContent.setLayout(xYLayout1);
		// XYLayout places each component at the given x, y, width and height, giving one row for
		// the name at y 30 and one for the buttons at y 70.
		jPanelContent.add(jLabelAName, new XYConstraints(20, 30, 136, 25));
		jPanelContent.add(jTextFieldAName, new XYConstraints(165, 30, 200, 25));
		jPanelContent.add(jButtonOk, new XYConstraints(75, 70, 121, 24));
		jPanelContent.add(jButtonCancel, new XYConstraints(215, 70, 121, -1));
		this.setSize(400,140);
		jTextFieldAID.setVisible(false);
		jLabelAID.setVisible(false);
	}

	private void loadInfo()
	{
		// Only the title tells add from edit; in edit mode the numeric AID becomes text by
		// concatenation with an empty string.
		if(appNameObj == null)
		{
			setTitle(RuntimeVars.productName + " - " + RuntimeVars.getNativeLangString("DialogApps_AddAName"));
		}//if(appNameObj == null)
		else
		{
			setTitle(RuntimeVars.productName + " - " + RuntimeVars.getNativeLangString("DialogApps_EditAName"));
			jTextFieldAID.setText("" + appNameObj.getAid());
			jTextFieldAName.setText(appNameObj.getAppname());
		}//else
	}

	public String checkFields()
	{
		// Error messages accumulate as text; an empty result means every check passed, and that is
		// the test jButtonOk_actionPerformed uses to go on.
		String str = "";
		str += FieldValidator.validateString(jLabelAName.getText(), jTextFieldAName.getText(), true, 100L);
		return str;
	}

	public static void main(String[] args)
	{
		// Goes through the no-argument constructor, so loadInfo never runs and the title stays
		// empty.
		DialogApps app = new DialogApps();
		app.setVisible(true);
	}

	void jButtonOk_actionPerformed(ActionEvent e)
	{
		String err = checkFields();
		DialogOk ok = null;
		// Any validation text is wrapped in HTML under a heading line and shown in a modal
		// message, and this dialog stays open for correction.
		if (!err.equals(""))
		{
			ok = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("DialogApps_Error"),
			                  RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("The_Following_errors")
			                  +RuntimeVars.breakTag+ err + RuntimeVars.endHtmlTag, true);
			ok.setVisible(true);
			return;
		}//if(!err.equals(""))

		// Only a new record needs an AID; an edited record keeps the AID it came with.
		if(appNameObj == null)
		{
			//New Application Name
			appNameObj = new Applicationname();
			try
			{
				DatabaseAccess da = new DatabaseAccess();
				String query = "";
				if(da.connect())
				{
					query = DatabaseQueryBuilder.queryForDialogAppsjButtonOkMaxAID(RuntimeVars.sensorObj.getSensorid());
					ResultSet r = da.executeQuery(query);
					// For example, a stored maximum of 400012 gives the new record AID 400013;
					// both branches mark the record user-defined.
					r.next();
					GlobalOptions.GlobalLog.info("Max AID is : " + r.getInt(1));
					// A null or zero maximum AID starts user-defined AIDs at 400000
					if(r.getInt(1) == 0)
					{
						jTextFieldAID.setText("400000");
						appNameObj.setAid(400000);
						appNameObj.setUserDefined(1);
					}
					else
					{
						jTextFieldAID.setText(new Integer(r.getInt(1) + 1).toString());
						appNameObj.setAid(r.getInt(1) + 1);
						appNameObj.setUserDefined(1);
					}
					r.close();
				}//if(da.connect())
				// disconnect runs after a successful query and also when connect returns false,
				// but an SQLException jumps past it to the catch.
				da.disconnect();
			}//try
			catch(SQLException exe)
			{
				exe.printStackTrace();
				// Dropping the half-built object keeps add mode, so pressing OK again repeats the
				// lookup.
				appNameObj = null;
				ok = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("DialogApps_Error"),
				                  RuntimeVars.startHtmlTag + exe.getMessage() + RuntimeVars.endHtmlTag, true);
				ok.setVisible(true);
				return;
			}//catch(SQLException exe)
		}//if(appNameObj == null)
		// The name is stored trimmed, while validation ran on the untrimmed text.
		appNameObj.setAppname(jTextFieldAName.getText().trim());
		RuntimeVars.frameMain.startBlinkSync();
		// Hiding rather than disposing leaves the dialog and appNameObj in place after it closes.
		setVisible(false);
	}

	void jButtonCancel_actionPerformed(ActionEvent e)
	{
		// Clearing appNameObj marks the dialog as cancelled, even in edit mode, where it held the
		// passed-in object.
		appNameObj = null;
		setVisible(false);
	}

	void this_windowClosing(WindowEvent e)
	{
		// The event is passed as null, which jButtonCancel_actionPerformed never reads.
		jButtonCancel_actionPerformed(null);
	}

}
