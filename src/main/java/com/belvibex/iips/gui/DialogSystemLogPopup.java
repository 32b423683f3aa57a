/*
 * Shows one system log record in a modal dialog with read-only sensor name, time and description
 * fields. loadData fetches the record by numeric key through SystemLogs and fills those fields.
 * getHTMLString then rebuilds an HTML table from whatever the labels and fields hold, and the
 * e-mail and save handlers pass that string to EMailManager or ReportGenerator, so loadData has to
 * run before either of them. The close button and the window's close box both end in dispose. The
 * three edit methods open a filter editor, titled by packet direction, and write the edited record
 * back by key.
 */
package com.belvibex.iips.gui;

import com.belvibex.gui.dialog.DialogEMail;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Emails;
import com.belvibex.iips.db.SystemLogs;
import com.belvibex.iips.db.Trafficfilters;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.util.EMailManager;
import com.belvibex.report.ReportGenerator;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.Utility;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * The text components are the dialog's only data: loadData writes them and getHTMLString reads
 * them back, and no other field keeps the loaded record.
 */
public class DialogSystemLogPopup extends JDialog {
	JPanel panelMain = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	JLabel jLabelLogDesc = new JLabel();
	JPanel jPanelContent = new JPanel();
	JScrollPane jScrollPaneLogDesc = new JScrollPane();
	JLabel jLabelSensorName = new JLabel();
	JTextArea jTextAreaLogDesc = new JTextArea();
	JLabel jLabelAttackTime = new JLabel();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JTextField jTextFieldAttackTime = new JTextField();
	JTextField jTextFieldSensorName = new JTextField();
	JPanel jPanelControls = new JPanel();
	CommandButton jButtonOk = new CommandButton();

	/**
	 * The title is prefixed with the product name. Any exception while building the components is
	 * printed and swallowed. Because setResizable and the location change come after jbInit in the
	 * same try, a failing jbInit skips them and leaves a partly built dialog.
	 */
	public DialogSystemLogPopup(Frame frame, String title, boolean modal) {
		super(frame, RuntimeVars.productName + " - " + title, modal);
        try {
			jbInit();
			setResizable(false);
			GlobalOptions.ChangeDialogLocation(this);
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Passes no owner, an empty title and modal false, but jbInit sets modal to true regardless,
	 * so this dialog still blocks on setVisible.
	 */
	public DialogSystemLogPopup() {
		this(null, "", false);
	}
	private void jbInit() throws Exception  {
		// Overrides the constructor's modal flag, so setVisible(true) blocks the caller until
		// dispose runs.
		this.setModal(true);
		panelMain.setLayout(borderLayout1);
		jLabelLogDesc.setText(RuntimeVars.getNativeLangString("Log_Details")+":");
		jTextAreaLogDesc.setMinimumSize(new Dimension(400, 17));
		jTextAreaLogDesc.setPreferredSize(new Dimension(475, 50));
		// This grid bag layout is replaced by a null layout further down. Child placement
		// therefore comes only from the setBounds calls, and the preferred sizes set here do not
		// position anything inside this panel.
		jPanelContent.setLayout(gridBagLayout1);
		jLabelSensorName.setText(RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jLabelSensorName_Text")+":");
		jTextAreaLogDesc.setEditable(false);
		jTextAreaLogDesc.setMargin(new Insets(2, 2, 2, 2));
		jTextAreaLogDesc.setLineWrap(true);
		jTextAreaLogDesc.setWrapStyleWord(true);

		jLabelAttackTime.setText(RuntimeVars.getNativeLangString("Log_Time") + ":");
		jTextFieldAttackTime.setPreferredSize(new Dimension(6, 25));
		jTextFieldAttackTime.setEditable(false);
		jTextFieldAttackTime.setText("");
		jTextFieldSensorName.setEditable(false);
		jTextFieldSensorName.setText("");
		// The icon path comes from a language string and is resolved against DialogLogPopup's
		// class. If the lookup finds nothing, the resulting exception reaches the constructor's
		// catch and the rest of this setup is skipped.
		jButtonOk.setIcon(new ImageIcon(DialogLogPopup.class.getResource(RuntimeVars.getNativeLangString("jButtonCancel_Icon"))));
		// Takes the first character of the mnemonic string, so an empty string throws
		// StringIndexOutOfBoundsException and ends setup in the same way.
		jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jButtonOk_Mnemonic").charAt(0));
		jButtonOk.setText(RuntimeVars.getNativeLangString("jButtonClose_Text"));
		// The button and the window's closing event both route to jButtonOk_actionPerformed, which
		// disposes the dialog.
		jButtonOk.addActionListener(new DialogSystemLogPopup_jButtonOk_actionAdapter(this));
		this.addWindowListener(new DialogSystemLogPopup_this_windowAdapter(this));
		panelMain.setMinimumSize(new Dimension(6100, 330));
		panelMain.setPreferredSize(new Dimension(650, 350));
		jPanelContent.setPreferredSize(new Dimension(977, 330));
		jScrollPaneLogDesc.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		jScrollPaneLogDesc.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		jScrollPaneLogDesc.setPreferredSize(new Dimension(500, 50));
		jPanelControls.setPreferredSize(new Dimension(245, 50));
		this.getContentPane().add(panelMain);
		panelMain.add(jPanelContent, BorderLayout.CENTER);
		jPanelContent.setLayout(null);
		// Fixed pixel grid: labels sit at x 50 with width 100 and values start at x 150. Rows
		// start at y 20, 70 and 120, and the 300 by 175 description pane reaches down to y 295.
		jLabelSensorName.setBounds(new Rectangle(50, 20, 100, 25));
		jTextFieldSensorName.setBounds(new Rectangle(150, 20, 200, 25));
		jLabelAttackTime.setBounds(new Rectangle(50, 70, 100, 25));
		jTextFieldAttackTime.setBounds(new Rectangle(150, 70, 200, 25));
		jLabelLogDesc.setBounds(new Rectangle(50, 120, 100, 25));
		jScrollPaneLogDesc.setBounds(new Rectangle(150, 120, 300, 175));
		jPanelContent.add(jLabelSensorName, null);
		jPanelContent.add(jTextFieldSensorName, null);
		jPanelContent.add(jLabelAttackTime, null);
		jPanelContent.add(jTextFieldAttackTime, null);
		jPanelContent.add(jLabelLogDesc, null);
		jPanelContent.add(jScrollPaneLogDesc, null);
		panelMain.add(jPanelControls, BorderLayout.SOUTH);
		jPanelControls.add(jButtonOk, null);
		// The text area sits in the scroll pane's viewport. With word wrapping on and the
		// horizontal bar disabled, long descriptions scroll only vertically.
		jScrollPaneLogDesc.getViewport().add(jTextAreaLogDesc, null);
		// The window size is set directly and pack is never called, so 500 by 410 decides the
		// initial window rather than the panels' preferred sizes.
		this.setSize(new Dimension(500, 410));
	}
	/**
	 * Parses logID as a decimal int. A non-numeric value throws NumberFormatException, which is
	 * printed. Like a missing record, where retrieveByKey returns false, it leaves the fields as
	 * they were, which is empty on a fresh dialog.
	 */
	public void loadData(String logID) {
		SystemLogs sLog = new SystemLogs();
        try {
                if (!sLog.retrieveByKey(Integer.parseInt(logID)))
                        return;

                // Concatenating with an empty string turns the attack time into text whatever its
                // type.
                jTextFieldAttackTime.setText(sLog.getAttacktime()+"");
                // The stored sensor ID is shown as a name resolved through RuntimeVars.
                jTextFieldSensorName.setText(RuntimeVars.getSensorFromID(sLog.getSensorid()));
                jTextAreaLogDesc.setText(sLog.getLogdesc());
        } catch (Exception exe) {
                exe.printStackTrace();
        }
	}
	/**
	 * Builds the dialog but never calls setVisible, so nothing appears on screen.
	 */
	public static void main(String[] args) {
		new DialogSystemLogPopup();
	}
	/**
	 * Opens a modal address prompt prefilled from the SMTPTo global property, with a built-in
	 * default address as fallback. Only if that prompt is not cancelled is the HTML report built,
	 * logged in full, wrapped in an Emails record and handed to EMailManager.queueMessage.
	 */
	void jButtonEMail_actionPerformed(ActionEvent e) {
		DialogEMail de = new DialogEMail(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Specify_eMail"), true, 
			GlobalOptions.GlobalProp.getProperty("SMTPTo", "sysadmin@yoursmtpserver.com"));
		de.setVisible(true);
		if (!de.cancel) {
			String strReport = getHTMLString();
			GlobalOptions.GlobalLog.info("Sending email ..."+strReport);
			Emails emailMesg = new Emails();
			emailMesg.setBody(strReport);
			emailMesg.setToaddr(de.tEMail.getText());
			// The subject is the localized log-details title plus the time field, so with no
			// record loaded it ends in " - ".
			emailMesg.setSubject(RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_Log_Details")+
					" - "+jTextFieldAttackTime.getText());
			EMailManager.queueMessage(emailMesg);
		}
	}
	/**
	 * Builds the report from the dialog's current label and field texts, so loadData must run
	 * first or the value cells are empty. Field text goes into the HTML verbatim, except the
	 * description, which is escaped.
	 */
	private String getHTMLString() {
		// Assembles the page in a fixed order. An h2 heading carries the time in brackets, then
		// come an empty paragraph and a bordered table whose header row names the field and value
		// columns. Rows follow for time, description and sensor, which differs from the on-screen
		// order. A loaded time T gives the heading "<title> (T) ".
		String strReport = "";
		strReport = RuntimeVars.startHtmlTag + RuntimeVars.startH2Tag + RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_Log_Details") + " (" +  jTextFieldAttackTime.getText() +
					") " + RuntimeVars.endH2Tag;
		strReport += RuntimeVars.startParagraphTag + RuntimeVars.endParagraphTag;
		//table
		strReport += RuntimeVars.startTableWithBorderTag + RuntimeVars.startTableRowTag;
		strReport += RuntimeVars.startTableCellTag + RuntimeVars.startBoldTag + RuntimeVars.getNativeLangString("DialogLogPopup_Field_Name") + RuntimeVars.endBoldTag + RuntimeVars.endTableCellTag;
		strReport += RuntimeVars.startTableCellTag + RuntimeVars.startBoldTag + RuntimeVars.getNativeLangString("DialogLogPopup_Value") + RuntimeVars.endBoldTag + RuntimeVars.endTableCellTag;
		strReport += RuntimeVars.endTableRowTag;

		strReport += RuntimeVars.startTableRowTag;
		// Attack time
		strReport += RuntimeVars.startTableCellTag + jLabelAttackTime.getText() + RuntimeVars.endTableCellTag;
		strReport += RuntimeVars.startTableCellTag + jTextFieldAttackTime.getText() + RuntimeVars.endTableCellTag;
		strReport += RuntimeVars.endTableRowTag;

		strReport += RuntimeVars.startTableRowTag;
		strReport += RuntimeVars.startTableCellTag + jLabelLogDesc.getText() + RuntimeVars.endTableCellTag;
		strReport += RuntimeVars.startTableCellTag + Utility.forHTMLTag(jTextAreaLogDesc.getText()) + RuntimeVars.endTableCellTag;
		strReport += RuntimeVars.endTableRowTag;

		strReport += RuntimeVars.startTableRowTag;
		strReport += RuntimeVars.startTableCellTag + jLabelSensorName.getText() + RuntimeVars.endTableCellTag;
		strReport += RuntimeVars.startTableCellTag + jTextFieldSensorName.getText() + RuntimeVars.endTableCellTag;
		strReport += RuntimeVars.endTableRowTag;

		// A space follows the closing table tag, then two line breaks and a bold localized footer.
		strReport += RuntimeVars.endTableTag+" ";
		strReport += RuntimeVars.breakTag+RuntimeVars.breakTag +RuntimeVars.startBoldTag+
		RuntimeVars.getNativeLangString("Generated_By")+RuntimeVars.endBoldTag;
		strReport += RuntimeVars.endHtmlTag;
		return strReport;
	}
	/**
	 * Packet direction 0 opens the editor with the inbound title, and every other value gets the
	 * outbound title. Both branches build the same dialog class with the same filter, direction
	 * and false flag. Once the modal editor returns, a non-null trafficAnomalyObj is written back
	 * with updateByKey. SQL errors print there, and any other exception prints from the outer
	 * catch.
	 */
	void editTrafficRateFilter(Trafficfilters filterObj) {
	try {
		if (filterObj.getPktdir() == 0) {
			// Inbound
			DialogTATrafficRateInAddEdit addInTA = new DialogTATrafficRateInAddEdit(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_EditInFilter"),
									true, filterObj, filterObj.getPktdir(), false);
			addInTA.setVisible(true);
			if (addInTA.trafficAnomalyObj != null) {
				try {
					addInTA.trafficAnomalyObj.updateByKey();
				}
				catch(java.sql.SQLException ex) {
					ex.printStackTrace();
				}
			}
		}
		else {
			// Outbound
			DialogTATrafficRateInAddEdit addOutTA = new DialogTATrafficRateInAddEdit(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_EditOutFilter"),
									true, filterObj, filterObj.getPktdir(), false);
			addOutTA.setVisible(true);
			if (addOutTA.trafficAnomalyObj != null) {
				try {
					addOutTA.trafficAnomalyObj.updateByKey();
				}
				catch(java.sql.SQLException ex) {
					ex.printStackTrace();
				}
			}
		}
	}
	catch(Exception exe) {
		exe.printStackTrace();
	
	}
	}
	/**
	 * Same flow as editTrafficRateFilter, with DialogTASynFloodInAddEdit as the editor in both
	 * directions.
	 */
	void editSynFloodFilter(Trafficfilters filterObj) {
	try {
		if (filterObj.getPktdir() == 0) {
			// Inbound
			DialogTASynFloodInAddEdit addInTA = new DialogTASynFloodInAddEdit(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_EditInFilter"),
									true, filterObj, filterObj.getPktdir(), false);
			addInTA.setVisible(true);
			if (addInTA.trafficAnomalyObj != null) {
				try {
					addInTA.trafficAnomalyObj.updateByKey();
				}
				catch(java.sql.SQLException ex) {
					ex.printStackTrace();
				}
			}
		}
		else {
			// Outbound
			DialogTASynFloodInAddEdit addOutTA = new DialogTASynFloodInAddEdit(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_EditOutFilter"),
									true, filterObj, filterObj.getPktdir(), false);
			addOutTA.setVisible(true);
			if (addOutTA.trafficAnomalyObj != null) {
				try {
					addOutTA.trafficAnomalyObj.updateByKey();
				}
				catch(java.sql.SQLException ex) {
					ex.printStackTrace();
				}
			}
		}
	}
	catch(Exception exe) {
		exe.printStackTrace();
	
	}
	}
	/**
	 * Same flow again, with DialogTAConnInAddEdit as the editor; only the window title depends on
	 * the packet direction.
	 */
	void editConnFilter(Trafficfilters filterObj) {
	try {
		if (filterObj.getPktdir() == 0) {
			// Inbound
			DialogTAConnInAddEdit addInTA = new DialogTAConnInAddEdit(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_EditInFilter"),
									true, filterObj, filterObj.getPktdir(), false);
			addInTA.setVisible(true);
			if (addInTA.trafficAnomalyObj != null) {
				try {
					addInTA.trafficAnomalyObj.updateByKey();
				}
				catch(java.sql.SQLException ex) {
					ex.printStackTrace();
				}
			}
		}
		else {
			// Outbound
			DialogTAConnInAddEdit addOutTA = new DialogTAConnInAddEdit(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_EditOutFilter"),
									true, filterObj, filterObj.getPktdir(), false);
			addOutTA.setVisible(true);
			if (addOutTA.trafficAnomalyObj != null) {
				try {
					addOutTA.trafficAnomalyObj.updateByKey();
				}
				catch(java.sql.SQLException ex) {
					ex.printStackTrace();
				}
			}
		}
	}
	catch(Exception exe) {
		exe.printStackTrace();
	
	}
	}
	/**
	 * Writes the same HTML that the e-mail path builds, through ReportGenerator. Any failure is
	 * printed and the dialog stays open.
	 */
	void jButtonSave_actionPerformed(ActionEvent e) {
		try {
			ReportGenerator.write2HTMLFileUsingString(getHTMLString());
		}
		catch(Exception exe) {
			exe.printStackTrace();
		}
	}
	/**
	 * Ignores its event argument, which is why the window-closing path can pass null.
	 */
	void jButtonOk_actionPerformed(ActionEvent e) {
		dispose();
	}
	void this_windowClosing(WindowEvent e) {
		jButtonOk_actionPerformed(null);
	}
}
