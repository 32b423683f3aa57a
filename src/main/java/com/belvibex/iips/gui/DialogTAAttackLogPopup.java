/*
 * Shows one stored log record in a modal dialog and lets the user act on the filter behind it.
 * loadData fetches a Logs row by numeric key and copies its columns into read-only fields.
 * getHTMLString reads those field texts back into an HTML table, which the e-mail handler queues
 * for sending and the save handler writes out through ReportGenerator. The modify, delete and
 * toggle handlers work on whichever of trafficfilters, trafficuri or trafficservices the
 * FilterType string selects, and delete and toggle do nothing unless filFound is true. The small
 * adapter classes at the end forward Swing events to the dialog's package-private handlers.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.dialog.DialogEMail;
import com.belvibex.gui.dialog.DialogMsgBox;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Emails;
import com.belvibex.iips.db.Logs;
import com.belvibex.iips.db.Trafficfilters;
import com.belvibex.iips.db.Trafficservices;
import com.belvibex.iips.db.Trafficuri;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.util.EMailManager;
import com.belvibex.report.ReportGenerator;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.Utility;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.sql.SQLException;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Builds its whole layout in the constructor, so fields exist and are positioned before loadData
 * fills them; the caller is expected to call loadData and then make the dialog visible.
 */
public class DialogTAAttackLogPopup extends JDialog
{
	JPanel panelMain = new JPanel();
	BorderLayout  borderLayout1 = new  BorderLayout ();
	JLabel jLabelSP = new JLabel();
	JTextField jTextFieldDIP = new JTextField();
	JLabel jLabelLogDesc = new JLabel();
	JPanel jPanelContent = new JPanel();
	JScrollPane jScrollPaneContent = new JScrollPane();
	JLabel jLabelProtocol = new JLabel();
	JTextField jTextFieldProtocol = new JTextField();
	JScrollPane jScrollPaneLogDesc = new JScrollPane();
	JLabel jLabelFilterID = new JLabel();
	JLabel jLabelSensorName = new JLabel();
	JTextField jTextFieldAT = new JTextField();
	JLabel jLabelPriority = new JLabel();
	JTextField jTextFieldPriority = new JTextField();
	JLabel jLabelSIP = new JLabel();
	JEditorPane jTextAreaFilterName = new JEditorPane();
	JEditorPane jTextAreaLogDesc = new JEditorPane();
	JLabel jLabelAttackTime = new JLabel();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	XYLayout xYLayout1 = new XYLayout();	
	JTextField jTextFieldAttackTime = new JTextField();
	JLabel jLabelAT = new JLabel();
	JTextField jTextFieldFilterID = new JTextField();
	JLabel jLabelDIP = new JLabel();
	JScrollPane jScrollPaneFilterName = new JScrollPane();
	JTextField jTextFieldSIP = new JTextField();
	JLabel jLabelFilterName = new JLabel();
	JTextField jTextFieldSensorName = new JTextField();
	JTextField jTextFieldSP = new JTextField();
	JLabel jLabelDP = new JLabel();
	JTextField jTextFieldDP = new JTextField();
	JLabel jLabelSnet = new JLabel();
	JTextField jTextFieldSnet = new JTextField();
	JLabel jLabelCD = new JLabel();
	JTextField jTextFieldCD = new JTextField();
	JLabel jLabelLogCategory = new JLabel();
	JTextField jTextFieldLogCategory = new JTextField();
	JPanel jPanelControls = new JPanel();
	JToggleButton jToggleButtonEnable = new JToggleButton();
	CommandButton jButtonOk = new CommandButton();
	CommandButton jButtonDelete = new CommandButton();
	CommandButton jButtonEMail = new CommandButton();
	CommandButton jButtonModify = new CommandButton();
	/**
	 * Record filled by loadData; the delete handler later uses its rule ID as the key, so deletion
	 * depends on loadData having run with a key that retrieveByKey found.
	 */
	Logs log = new Logs();
	CommandButton jButtonSave = new CommandButton();
	/**
	 * The three filter records below are only read and written by the modify, delete and toggle
	 * handlers; FilterType decides which one of them any handler touches.
	 */
	Trafficfilters trafficfilters = new Trafficfilters();
	Trafficuri trafficuri = new Trafficuri();
	Trafficservices trafficservices = new Trafficservices();
	/**
	 * Compared with equalsIgnoreCase against "Traffic", "URI" and "Service"; any other value makes
	 * modify, delete and toggle skip their filter work.
	 */
	String FilterType = "Traffic";
	Border border1;
	TitledBorder titledBorder1;
	/**
	 * Gate for delete and toggle: while it is false both handlers return at once, before any
	 * dialog, database call or main-frame blink.
	 */
	boolean filFound = false;
	FlowLayout flowLayout2 = new FlowLayout();
	/**
	 * The network-type fields are filled from the log's IP option and TCP options columns in
	 * loadData.
	 */
	JTextField jTextFieldDNWType = new JTextField();
	JTextField jTextFieldSNWType = new JTextField();
	JLabel jLabelSNWType = new JLabel();
	JLabel jLabelDNWType = new JLabel();

    /**
     * The window title is taken from the language string table. jbInit builds the components, pack
     * sizes the dialog from their preferred sizes, and ChangeDialogLocation then positions it, so
     * this order matters. Any exception thrown while building, such as an empty mnemonic string,
     * is printed and the dialog object is still returned, possibly half built.
     */
    public DialogTAAttackLogPopup(Frame frame, String title, boolean modal) {
		super(frame, RuntimeVars.getNativeLangString("Inline_IPS_Manager1"), modal);
	try {
	    jbInit();
	    pack();
	    GlobalOptions.ChangeDialogLocation(this);
	}
	catch(Exception ex) {
	    ex.printStackTrace();
	}
    }

	/**
	 * Creates an ownerless, non-modal dialog; main uses it for a stand-alone view.
	 */
	public DialogTAAttackLogPopup() {
	this(null, "", false);
	}

	/**
	 * Sets texts, tooltips, sizes and listeners on every component, then calls setLogsGUI to place
	 * the labelled fields and finally assembles the content pane. Tooltips prefixed with
	 * startHtmlTag are rendered by Swing as HTML.
	 */
	private void jbInit()
		throws Exception
	{
		// A 2-pixel black line border wrapped in a titled border frames the content panel.
		border1 = BorderFactory.createLineBorder(Color.black,2);
		titledBorder1 = new TitledBorder(border1,RuntimeVars.getNativeLangString("DialogTALogPopup_Title"));
		jPanelContent.setBorder(titledBorder1);
		panelMain.setLayout(borderLayout1);
		jLabelSP.setText(RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jLabelSP_Text")+":");
		jLabelSP.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jLabelSP_ToolTipText"));
		jTextFieldSP.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jLabelSP_ToolTipText"));
		jTextFieldDIP.setEditable(false);
		jTextFieldDIP.setText("");
		jLabelLogDesc.setText(RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jLabelLogDesc_Text")+":");
		jLabelLogDesc.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jLabelLogDesc_ToolTipText"));
		// The log description pane is given a fixed 400-pixel width so its scroll pane, which
		// never scrolls horizontally, keeps text inside the visible area.
		jTextAreaLogDesc.setMinimumSize(new Dimension(400, 17));
		jTextAreaLogDesc.setPreferredSize(new Dimension(400, 17));
		jTextAreaLogDesc.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jLabelLogDesc_ToolTipText"));
		// The content panel uses XYLayout, so every child needs explicit XYConstraints
		// coordinates, which setLogsGUI supplies.
		jPanelContent.setLayout(xYLayout1);
		jPanelContent.setAlignmentY((float) 0.5);
		jTextAreaFilterName.setEditable(false);
		jTextAreaFilterName.setMinimumSize(new Dimension(308, 17));
		jTextAreaFilterName.setPreferredSize(new Dimension(340, 16));
		jTextAreaFilterName.setText("");
		jTextAreaFilterName.setAutoscrolls(true);
		jLabelFilterID.setText(RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jLabelFilterID_Text")+":");
		jLabelFilterID.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jLabelFilterID_ToolTipText"));
		jTextFieldFilterID.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jLabelFilterID_ToolTipText"));
		jLabelProtocol.setText(RuntimeVars.getNativeLangString("jLabelProtocol_Text"));
		jLabelPriority.setText(RuntimeVars.getNativeLangString("Severity")+":");
		jLabelPriority.setToolTipText(RuntimeVars.getNativeLangString("Severity"));
		jTextFieldPriority.setToolTipText(RuntimeVars.getNativeLangString("Severity"));
		jTextFieldProtocol.setEditable(false);
		jTextFieldProtocol.setText("");
		jTextFieldAT.setEditable(false);
		jTextFieldAT.setText("");
		jLabelSIP.setText(RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jLabelSIP_Text")+":");
		jLabelSIP.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jLabelSIP_ToolTipText"));
		jTextFieldSIP.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jLabelSIP_ToolTipText"));
		jTextAreaLogDesc.setEditable(false);
		jTextAreaLogDesc.setMargin(new Insets(2, 2, 2, 2));
		jLabelAttackTime.setText(RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jLabelAttackTime_Text")+":");
		jLabelAttackTime.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jLabelAttackTime_ToolTipText"));
		// Preferred width 6 is overridden by the 148-pixel width in the XYConstraints used for
		// this field.
		jTextFieldAttackTime.setPreferredSize(new Dimension(6, 25));
		jTextFieldAttackTime.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jLabelAttackTime_ToolTipText"));
		jTextFieldAttackTime.setEditable(false);
		jTextFieldAttackTime.setText("");
		jLabelAT.setText(RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jLabelAT_Text")+":");
		jLabelAT.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jLabelAT_ToolTipText"));
		jTextFieldAT.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jLabelAT_ToolTipText"));
		jTextFieldFilterID.setEditable(false);
		jTextFieldFilterID.setText("");
		jLabelDIP.setText(RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jLabelDIP_Text")+":");
		jLabelDIP.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jLabelDIP_ToolTipText"));
		jTextFieldDIP.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jLabelDIP_ToolTipText"));
		jLabelLogCategory.setText(RuntimeVars.getNativeLangString("Log_Category"));
		jLabelLogCategory.setToolTipText(RuntimeVars.getNativeLangString("Log_Category"));
		jTextFieldLogCategory.setToolTipText(RuntimeVars.getNativeLangString("Log_Category"));
		jTextFieldLogCategory.setEditable(false);
		jTextFieldSIP.setEditable(false);
		jTextFieldSIP.setText("");
		jLabelFilterName.setText(RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jLabelFilterName_Text")+":");
		jLabelFilterName.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jLabelFilterName_ToolTipText"));
		jTextFieldPriority.setEditable(false);
		jTextFieldPriority.setText("");
		jLabelDP.setText(RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jLabelDP_Text")+":");
		jLabelDP.setToolTipText(RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jLabelDP_ToolTipText"));
		jTextFieldDP.setToolTipText(RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jLabelDP_ToolTipText"));
		jTextFieldDP.setEditable(false);
		// Port fields get a fixed 40-by-23 size; their final bounds still come from the XY
		// constraints (58 by 21).
		jTextFieldDP.setMinimumSize(new Dimension(40, 23));
		jTextFieldDP.setOpaque(true);
		jTextFieldDP.setPreferredSize(new Dimension(40, 23));
		jTextFieldDP.setText("");
		jTextFieldSP.setEditable(false);
		jTextFieldSP.setMinimumSize(new Dimension(40, 23));
		jTextFieldSP.setOpaque(true);
		jTextFieldSP.setPreferredSize(new Dimension(40, 23));
		jTextFieldSP.setText("");
		jTextFieldSnet.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DialogLogPopup_jLabelSnet_Text"));
		jLabelSnet.setText(RuntimeVars.getNativeLangString("DialogLogPopup_jLabelSnet_Text"));
		jLabelSnet.setToolTipText(RuntimeVars.getNativeLangString("DialogLogPopup_jLabelSnet_ToolTipText"));
		jLabelCD.setText(RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jLabelCD_Text")+":");
		jLabelCD.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jLabelCD_ToolTipText"));
		jTextFieldCD.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jLabelCD_ToolTipText"));
		jTextFieldCD.setEditable(false);
		jTextFieldCD.setText("");
		jTextFieldDNWType.setEditable(false);
		jTextFieldDNWType.setText("");
		jTextFieldSNWType.setEditable(false);
		jTextFieldSNWType.setText("");
		jToggleButtonEnable.setMaximumSize(new Dimension(650, 42));
		jToggleButtonEnable.setMinimumSize(new Dimension(110, 29));
		jToggleButtonEnable.setPreferredSize(new Dimension(115, 29));
		jToggleButtonEnable.setToolTipText(RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jToggleButtonEnable_ToolTipText"));
		// The mnemonic is the first character of a language string, so an empty string would throw
		// StringIndexOutOfBoundsException here and the constructor would print it and continue.
		jToggleButtonEnable.setMnemonic(RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jToggleButtonEnable_Mnemonic").charAt(0));
		// The toggle starts selected; Swing flips this state before the action event arrives, so
		// toggleButtonAction reads the new state.
		jToggleButtonEnable.setSelected(true);
		jToggleButtonEnable.setText(RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jToggleButtonEnable_Text"));
		jToggleButtonEnable.addActionListener(new DialogTAAttackLogPopup_jToggleButtonEnable_actionAdapter(this));
		jButtonOk.setToolTipText(RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jButtonOk_ToolTipText"));
		// Icon paths come from the language table and are resolved as class-path resources
		// relative to the DialogLogPopup class.
		jButtonOk.setIcon(new ImageIcon(DialogLogPopup.class.getResource(RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jButtonOk_Icon"))));
		jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jButtonOk_Mnemonic").charAt(0));
		jButtonOk.setText(RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jButtonOk_Text"));
		jButtonOk.addActionListener(new DialogTAAttackLogPopup_jButtonOk_actionAdapter(this));
		jButtonDelete.setText(RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jButtonDelete_Text"));
		jButtonDelete.addActionListener(new DialogTAAttackLogPopup_jButtonDelete_actionAdapter(this));
		jButtonDelete.setToolTipText(RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jButtonDelete_ToolTipText"));
		jButtonDelete.setIcon(new ImageIcon(DialogLogPopup.class.getResource(RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jButtonDelete_Icon"))));
		jButtonDelete.setMnemonic(RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jButtonDelete_Mnemonic").charAt(0));
		jButtonEMail.setText(RuntimeVars.getNativeLangString("DialogLogPopup_jButtonEMail_Text"));
		jButtonEMail.addActionListener(new DialogTAAttackLogPopup_jButtonEMail_actionAdapter(this));
		jButtonEMail.setToolTipText(RuntimeVars.getNativeLangString("DialogLogPopup_jButtonEMail_ToolTipText"));
		jButtonEMail.setIcon(new ImageIcon(DialogLogPopup.class.getResource(RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jButtonEMail_Icon"))));
		jButtonModify.setToolTipText(RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jButtonModify_ToolTipText"));
		jButtonModify.setIcon(new ImageIcon(DialogLogPopup.class.getResource(RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jButtonModify_Icon"))));
		jButtonModify.setMnemonic(RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jButtonModify_Mnemonic").charAt(0));
		jButtonModify.setText(RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jButtonModify_Text"));
		jButtonModify.addActionListener(new DialogTAAttackLogPopup_jButtonModify_actionAdapter(this));
		jTextFieldSnet.setEditable(false);
		jScrollPaneFilterName.setPreferredSize(new Dimension(344, 30));
		jScrollPaneFilterName.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		jScrollPaneFilterName.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		jButtonSave.setToolTipText(RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jButtonSave_ToolTipText"));
		jButtonSave.setHorizontalTextPosition(SwingConstants.TRAILING);
		// The save icon is resolved relative to the PanelGeneral class instead of DialogLogPopup.
		jButtonSave.setIcon(new ImageIcon(PanelGeneral.class.getResource(RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jButtonSave_Icon"))));
		jButtonSave.setMnemonic(RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jButtonSave_Mnemonic").charAt(0));
		jButtonSave.setText(RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jButtonSave_Text"));
		jButtonSave.addActionListener(new DialogTAAttackLogPopup_jButtonSave_actionAdapter(this));
		// Closing the window through its frame is routed to the OK handler, so both paths dispose
		// the dialog the same way.
		this.addWindowListener(new DialogTAAttackLogPopup_this_windowAdapter(this));
		panelMain.setMinimumSize(new Dimension(525, 400));
		panelMain.setPreferredSize(new Dimension(525, 400));
		jPanelContent.setPreferredSize(new Dimension(525, 500));
		jPanelContent.setMinimumSize(new Dimension(440, 500));
		// Vertical scroll bars are always shown and horizontal ones never, so long descriptions
		// wrap inside the 410-pixel box and scroll downward.
		jScrollPaneLogDesc.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		jScrollPaneLogDesc.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		// Places the labels and fields on the content panel; the editor panes are put into their
		// scroll panes right after, and the scroll panes were already added, so they show once
		// filled.
		setLogsGUI();
		jScrollPaneFilterName.getViewport().add(jTextAreaFilterName, null);
		jScrollPaneLogDesc.getViewport().add(jTextAreaLogDesc, null);
		jPanelControls.setBorder(BorderFactory.createLineBorder(Color.black));
		flowLayout2.setAlignment(FlowLayout.CENTER);
		jPanelControls.setLayout(flowLayout2);
		// The control strip holds the e-mail and OK buttons, centred by flowLayout2.
		jPanelControls.add(jButtonEMail, null);
		jPanelControls.add(jButtonOk, null);
		jScrollPaneContent.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		jScrollPaneContent.setMinimumSize(new Dimension(24, 24));
		jScrollPaneContent.setPreferredSize(new Dimension(625, 400));
		// The content panel prefers 500 pixels of height inside a scroll pane that prefers 400, so
		// the always-visible vertical bar is needed to reach the lower rows.
		jScrollPaneContent.getViewport().add(jPanelContent, null);
		jPanelControls.setMinimumSize(new Dimension(10, 40));
		jPanelControls.setPreferredSize(new Dimension(625, 40));
		// Content fills the centre and the 40-pixel control strip is docked to the south, so
		// resizing the dialog only changes the scrolled area.
		this.getContentPane().setLayout(new BorderLayout());
		this.getContentPane().add(jScrollPaneContent, BorderLayout.CENTER);
		this.getContentPane().add(jPanelControls, BorderLayout.SOUTH);
		// The log-category pair is hidden; loadData never fills it either.
		jLabelLogCategory.setVisible(false);
		jTextFieldLogCategory.setVisible(false);
		
		RuntimeVars.makeCaretQuiet(jTextAreaFilterName);
		RuntimeVars.makeCaretQuiet(jTextAreaLogDesc);
	}
	/**
	 * Right-aligns every label and lays out label/field pairs with absolute XYConstraints: labels
	 * at x 15 with width 121 (right edge 136), fields at x 150. yPos steps down row by row;
	 * tracing it gives 0, 31, 63, 153, 245, 275, 305, 335, 365, 395 and 425, so the last row ends
	 * at 446, inside the 500-pixel panel height.
	 */
	public void setLogsGUI()
	{
		jLabelProtocol.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabelPriority.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabelFilterID.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabelAttackTime.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabelLogDesc.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabelAT.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabelCD.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabelSnet.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabelDNWType.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabelSNWType.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabelSIP.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabelDIP.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabelFilterName.setHorizontalAlignment(SwingConstants.RIGHT);
		jPanelContent.setPreferredSize(new Dimension(525, 500));
		jPanelContent.setMinimumSize(new Dimension(440, 500));

		int yPos = 0;
		// Literal 0 here equals yPos at this point.
		jPanelContent.add(jLabelFilterID,      new XYConstraints(15, 0, 121, 21));
		jPanelContent.add(jTextFieldFilterID,     new XYConstraints(150, yPos, 96, 21));
		yPos += 31;
		jPanelContent.add(jLabelAttackTime,      new XYConstraints(15, yPos, 121, 21));
		jPanelContent.add(jTextFieldAttackTime,     new XYConstraints(150, yPos, 148, 21));
		yPos += 32;
		jPanelContent.add(jLabelFilterName,      new XYConstraints(15, yPos, 120, 21));
		// The filter-name box is 80 pixels tall and the next step is 90, leaving a 10-pixel gap
		// before the description row.
		jPanelContent.add(this.jScrollPaneFilterName,     new XYConstraints(150, yPos, 410, 80));
		yPos+=90;
		jPanelContent.add(jLabelLogDesc,      new XYConstraints(15, yPos, 120, 21));
		jPanelContent.add(this.jScrollPaneLogDesc,     new XYConstraints(150, yPos, 410, 80));
		// The description box also spans 80 pixels; adding 92 puts the protocol row at 245.
		yPos+=92;
		jPanelContent.add(jLabelProtocol,      new XYConstraints(15, yPos, 121, 21));
		jPanelContent.add(jTextFieldProtocol,     new XYConstraints(150, yPos, 131, 21));
		yPos+=30;
		jPanelContent.add(jLabelAT,      new XYConstraints(15, yPos, 121, 21));
		jPanelContent.add(jTextFieldAT,     new XYConstraints(150, yPos, 131, 21));
		yPos+=30;
		jPanelContent.add(jLabelPriority,      new XYConstraints(15, yPos, 121, 21));
		jPanelContent.add(jTextFieldPriority,     new XYConstraints(150, yPos, 131, 21));
		yPos += 30;
		// This label starts at x 0 with width 136, so its right edge lines up with the 15 + 121 =
		// 136 edge of the other right-aligned labels.
		jPanelContent.add(jLabelSNWType,      new XYConstraints(0, yPos, 136, 21));
		jPanelContent.add(jTextFieldSNWType,     new XYConstraints(150, yPos, 131, 21));
		// Source and destination network types share one row, the destination pair starting at x
		// 300 and x 460.
		jPanelContent.add(jLabelDNWType,      new XYConstraints(300, yPos, 150, 21));
		jPanelContent.add(jTextFieldDNWType,     new XYConstraints(460, yPos, 120, 21));

		yPos += 30;
		jPanelContent.add(jLabelSnet,      new XYConstraints(15, yPos, 121, 21));
		jPanelContent.add(jTextFieldSnet,     new XYConstraints(150, yPos, 131, 21));

		yPos += 30;
		jPanelContent.add(jLabelSIP,      new XYConstraints(15, yPos, 121, 21));
		jPanelContent.add(jTextFieldSIP,     new XYConstraints(150, yPos, 131, 21));
		// The port label and field sit on the same row as their IP field, at x 310 and x 350.
		jPanelContent.add(jLabelSP,      new XYConstraints(310, yPos, 31, 21));
		jPanelContent.add(jTextFieldSP,     new XYConstraints(350, yPos, 58, 21));
		yPos += 30;
		jPanelContent.add(jLabelDIP,      new XYConstraints(0, yPos, 136, 21));
		jPanelContent.add(jTextFieldDIP,     new XYConstraints(150, yPos, 131, 21));
		jPanelContent.add(jLabelDP,      new XYConstraints(310, yPos, 31, 21));
		jPanelContent.add(jTextFieldDP,     new XYConstraints(350, yPos, 58, 21));
		// These two label texts are fixed English strings set here, not entries from the language
		// table.
		jLabelSNWType.setText("Source Network Type:");
		jLabelDNWType.setText("Destination Network Type:");
	}

	// Load Log Details
	public void loadData(String logID)
	{
		try
		{
			if (log.retrieveByKey(Integer.parseInt(logID)) == false) return;

			// The ""+ prefix turns numeric getters into text; an object getter that returns null
			// would show as the text "null".
			jTextFieldFilterID.setText(""+log.getRuleid());
			jTextFieldAttackTime.setText(""+log.getAttacktime());
			// Utility.trim is applied to the description only; other string columns are set as
			// returned.
			jTextAreaLogDesc.setText(Utility.trim(log.getLogdesc()));
			
			jTextFieldPriority.setText(log.getPriority());
			jTextFieldSnet.setText(log.getSnet());
			// The stored direction ID is turned into display text through RuntimeVars before it is
			// shown.
			jTextFieldCD.setText(RuntimeVars.getPacketDirectionFromID(log.getConndir()));
			jTextFieldAT.setText(log.getActiontype());
			jTextFieldSIP.setText(log.getSourceip());
			jTextFieldSP.setText(""+log.getSourceport());
			jTextFieldDIP.setText(log.getDestip());
			jTextFieldDP.setText(""+log.getDestport());
			jTextAreaFilterName.setText(""+log.getRulename());
			// The protocol is shown as the log listener stores it, for example "TCP".
			jTextFieldProtocol.setText(log.getProtocol());
			// The source and destination network-type fields show the IP option and TCP options
			// columns respectively.
			jTextFieldSNWType.setText(""+log.getIpoption());
			jTextFieldDNWType.setText(""+log.getTcpoptions());
			
		}
		catch(Exception exe)
		{
				exe.printStackTrace();
		}
	}

	/**
	 * Opens an empty 700-by-450 dialog without loading any record, for checking the layout by
	 * itself.
	 */
	public static void main(String[] args)
	{
		DialogTAAttackLogPopup test = new DialogTAAttackLogPopup();
		test.setSize(700,450);
		test.setVisible(true);
	}

	/**
	 * Asks for a recipient in a modal DialogEMail, prefilled from the SMTPTo global property or a
	 * built-in default. setVisible blocks until that dialog closes; only when its cancel flag is
	 * false is the report built and handed to EMailManager's queue, so the actual sending happens
	 * outside this method.
	 */
	void jButtonEMail_actionPerformed(ActionEvent e)
	{
		DialogEMail de = new DialogEMail(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Specify_eMail"), true, GlobalOptions.GlobalProp.getProperty("SMTPTo","sysadmin@yoursmtpserver.com"));
		de.setVisible(true);
		if (de.cancel == false)
		{
			String strReport = getHTMLString();
			// The full HTML body is written to the global log at info level before queueing.
			GlobalOptions.GlobalLog.info("Sending email ..."+strReport);
			Emails emailMesg = new Emails();

			emailMesg.setBody(strReport);
			emailMesg.setToaddr(de.tEMail.getText());
			// Subject is the localized log-details title, " - ", and whatever text the attack-time
			// field currently holds.
			emailMesg.setSubject(RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_Log_Details") + " - " +jTextFieldAttackTime.getText());
			EMailManager.queueMessage(emailMesg);
		}
	}

	/**
	 * Builds the report from the texts currently in the dialog's fields, not from the Logs object,
	 * so it reflects what loadData last displayed. It opens with a heading holding the attack
	 * time, then a bordered table with a header row and one row each for filter ID, filter name,
	 * attack time, description, severity, direction, action type, source IP, source port,
	 * destination IP and destination port, and ends with a bold footer. Protocol, network types
	 * and Snet are not included.
	 */
	private String getHTMLString()
	{
		String strReport = "";

		strReport = RuntimeVars.startHtmlTag + RuntimeVars.startH2Tag+RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_Log_Details") + " (" + jTextFieldAttackTime.getText() + ") "+RuntimeVars.endH2Tag;
		strReport += RuntimeVars.startParagraphTag + RuntimeVars.endParagraphTag;

		strReport += RuntimeVars.startTableWithBorderTag + RuntimeVars.startTableRowTag;
		strReport += RuntimeVars.startTableCellTag + RuntimeVars.startBoldTag + RuntimeVars.getNativeLangString("DialogLogPopup_Field_Name") + RuntimeVars.endBoldTag + RuntimeVars.endTableCellTag;
		strReport += RuntimeVars.startTableCellTag + RuntimeVars.startBoldTag + RuntimeVars.getNativeLangString("DialogLogPopup_Value") + RuntimeVars.endBoldTag + RuntimeVars.endTableCellTag;
		strReport += RuntimeVars.endTableRowTag;

		strReport += RuntimeVars.startTableRowTag;
		// Label texts go in unescaped and keep the trailing ":" added in jbInit; field values pass
		// through Utility.forHTMLTag before being inserted.
		strReport += RuntimeVars.startTableCellTag + jLabelFilterID.getText() + RuntimeVars.endTableCellTag;
		strReport += RuntimeVars.startTableCellTag + Utility.forHTMLTag(jTextFieldFilterID.getText()) + RuntimeVars.endTableCellTag;
		strReport += RuntimeVars.endTableRowTag;

		strReport += RuntimeVars.startTableRowTag;
		strReport += RuntimeVars.startTableCellTag + jLabelFilterName.getText() + RuntimeVars.endTableCellTag;
		strReport += RuntimeVars.startTableCellTag + Utility.forHTMLTag(jTextAreaFilterName.getText()) + RuntimeVars.endTableCellTag;
		strReport += RuntimeVars.endTableRowTag;

		strReport += RuntimeVars.startTableRowTag;
		strReport += RuntimeVars.startTableCellTag + jLabelAttackTime.getText() + RuntimeVars.endTableCellTag;
		strReport += RuntimeVars.startTableCellTag + Utility.forHTMLTag(jTextFieldAttackTime.getText()) + RuntimeVars.endTableCellTag;
		strReport += RuntimeVars.endTableRowTag;

		strReport += RuntimeVars.startTableRowTag;
		strReport += RuntimeVars.startTableCellTag + jLabelLogDesc.getText() + RuntimeVars.endTableCellTag;
		strReport += RuntimeVars.startTableCellTag + Utility.forHTMLTag(jTextAreaLogDesc.getText()) + RuntimeVars.endTableCellTag;
		strReport += RuntimeVars.endTableRowTag;

		strReport += RuntimeVars.startTableRowTag;
		strReport += RuntimeVars.startTableCellTag + jLabelPriority.getText() + RuntimeVars.endTableCellTag;
		strReport += RuntimeVars.startTableCellTag + Utility.forHTMLTag(jTextFieldPriority.getText()) + RuntimeVars.endTableCellTag;
		strReport += RuntimeVars.endTableRowTag;

		strReport += RuntimeVars.startTableRowTag;
		strReport += RuntimeVars.startTableCellTag + jLabelCD.getText() + RuntimeVars.endTableCellTag;
		strReport += RuntimeVars.startTableCellTag + Utility.forHTMLTag(jTextFieldCD.getText()) + RuntimeVars.endTableCellTag;
		strReport += RuntimeVars.endTableRowTag;

                strReport += RuntimeVars.startTableRowTag;
                strReport += RuntimeVars.startTableCellTag + jLabelAT.getText() + RuntimeVars.endTableCellTag;
                strReport += RuntimeVars.startTableCellTag + Utility.forHTMLTag(jTextFieldAT.getText()) + RuntimeVars.endTableCellTag;
                strReport += RuntimeVars.endTableRowTag;

		strReport += RuntimeVars.startTableRowTag;
		strReport += RuntimeVars.startTableCellTag + jLabelSIP.getText() + RuntimeVars.endTableCellTag;
		strReport += RuntimeVars.startTableCellTag + Utility.forHTMLTag(jTextFieldSIP.getText()) + RuntimeVars.endTableCellTag;
		strReport += RuntimeVars.endTableRowTag;

		strReport += RuntimeVars.startTableRowTag;
		strReport += RuntimeVars.startTableCellTag + jLabelSP.getText() + RuntimeVars.endTableCellTag;
		strReport += RuntimeVars.startTableCellTag + Utility.forHTMLTag(jTextFieldSP.getText()) + RuntimeVars.endTableCellTag;
		strReport += RuntimeVars.endTableRowTag;

                strReport += RuntimeVars.startTableRowTag;
                strReport += RuntimeVars.startTableCellTag + jLabelDIP.getText() + RuntimeVars.endTableCellTag;
                strReport += RuntimeVars.startTableCellTag + Utility.forHTMLTag(jTextFieldDIP.getText()) + RuntimeVars.endTableCellTag;
                strReport += RuntimeVars.endTableRowTag;

		strReport += RuntimeVars.startTableRowTag;
		strReport += RuntimeVars.startTableCellTag + jLabelDP.getText() + RuntimeVars.endTableCellTag;
		strReport += RuntimeVars.startTableCellTag + Utility.forHTMLTag(jTextFieldDP.getText()) + RuntimeVars.endTableCellTag;
		strReport += RuntimeVars.endTableRowTag;

		// A single space follows the table close, then two line breaks separate it from the
		// footer.
		strReport += RuntimeVars.endTableTag + " ";

		strReport += RuntimeVars.breakTag + RuntimeVars.breakTag;
		strReport += RuntimeVars.startBoldTag +RuntimeVars.getNativeLangString("Generated_By")+RuntimeVars.endBoldTag;
		strReport += RuntimeVars.endHtmlTag;
		return strReport;
	}
	/**
	 * Picks an editor by FilterType. For "Traffic" the filter string's prefix decides:
	 * "TRF_RATE_FILTER" opens the rate editor, "TRF_SYN_FLOOD_FILTER" the SYN-flood editor, and
	 * anything else the connection editor. URI and service filters open their own modal dialogs,
	 * and a non-null result object after the dialog closes is written back with updateByKey. A
	 * null filter string raises NullPointerException, caught by the outer catch; startBlinkSync
	 * runs after the try, so the main frame blinks in every case that does not throw from it.
	 */
	void jButtonModify_actionPerformed(ActionEvent e)
	{
	try
	{
	if(FilterType.equalsIgnoreCase("Traffic"))
	{
		// Prefix order matters only if one prefix could start another; the two checked prefixes
		// differ, so either order gives the same editor.
		if(trafficfilters.getFilterstr().startsWith("TRF_RATE_FILTER"))
		{
			editTrafficRateFilter(trafficfilters);
		}
		else if(trafficfilters.getFilterstr().startsWith("TRF_SYN_FLOOD_FILTER"))
		{
			editSynFloodFilter(trafficfilters);
		}
		else
		{
			editConnFilter(trafficfilters);
		}
	}
	else if(FilterType.equalsIgnoreCase("URI"))
	{
			DialogAddEditURI editURI = new DialogAddEditURI(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_EditURI"), true, trafficuri);
			editURI.setVisible(true);
			// SQLException from the update is caught right here, so a failed write is printed and
			// the main frame still blinks.
			if(editURI.uriObj != null)
			{
				try
				{
				editURI.uriObj.updateByKey();
				}
				catch(SQLException ex)
				{
					ex.printStackTrace();
				}

			}
	}
	else if(FilterType.equalsIgnoreCase("Service"))
	{
			// The service editor also receives the record's packet direction taken from the record
			// itself.
			DialogTAServiceAddEdit editTAServiceFilter = new DialogTAServiceAddEdit( RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_EditInServices"), true, trafficservices,trafficservices.getPktdir());
			editTAServiceFilter.setVisible(true);
			if(editTAServiceFilter.trafficAnomalyObj != null)
			{
				try
				{
				editTAServiceFilter.trafficAnomalyObj.updateByKey();
				}
				catch(SQLException ex)
				{
					ex.printStackTrace();
				}

			}
	}
	}
	catch(Exception exe)
	{
		exe.printStackTrace();
	}
	RuntimeVars.frameMain.startBlinkSync();
	}

	/**
	 * Opens the rate editor on filterObj; a packet direction of 0 uses the "in" title and any
	 * other value, such as 1, the "out" title, with the same dialog class and arguments otherwise.
	 * After the modal dialog closes, a non-null trafficAnomalyObj is saved with updateByKey; SQL
	 * errors are printed and swallowed.
	 */
	void editTrafficRateFilter(Trafficfilters filterObj)
	{
	try
	{
			if(filterObj.getPktdir() == 0)
			{
				DialogTATrafficRateInAddEdit addInTA = new DialogTATrafficRateInAddEdit(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_EditInFilter"), true, filterObj,filterObj.getPktdir(),false);
				addInTA.setVisible(true);
				if(addInTA.trafficAnomalyObj != null)
				{
					try
					{
					addInTA.trafficAnomalyObj.updateByKey();
					}
					catch(SQLException ex)
					{
						ex.printStackTrace();
					}

				}
			}
			else
			{
				DialogTATrafficRateInAddEdit addOutTA = new DialogTATrafficRateInAddEdit(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_EditOutFilter"), true, filterObj,filterObj.getPktdir(),false);
				addOutTA.setVisible(true);
				if(addOutTA.trafficAnomalyObj != null)
				{
					try
					{
					addOutTA.trafficAnomalyObj.updateByKey();
					}
					catch(SQLException ex)
					{
						ex.printStackTrace();
					}
				}
			}
	}
	catch(Exception exe)
	{
		exe.printStackTrace();
	}

	}
	/**
	 * Same flow as editTrafficRateFilter but with the SYN-flood editor: direction 0 selects the
	 * "in" title, any other value the "out" title, and a non-null result after the modal dialog
	 * closes is saved with updateByKey.
	 */
	void editSynFloodFilter(Trafficfilters filterObj)
	{
	try
	{
			if(filterObj.getPktdir() == 0)
			{
				DialogTASynFloodInAddEdit addInTA = new DialogTASynFloodInAddEdit(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_EditInFilter"), true, filterObj,filterObj.getPktdir(),false);
				addInTA.setVisible(true);
				if(addInTA.trafficAnomalyObj != null)
				{
					try
					{
					addInTA.trafficAnomalyObj.updateByKey();
					}
					catch(SQLException ex)
					{
						ex.printStackTrace();
					}

				}
			}
			else
			{
				DialogTASynFloodInAddEdit addOutTA = new DialogTASynFloodInAddEdit(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_EditOutFilter"), true, filterObj,filterObj.getPktdir(),false);
				addOutTA.setVisible(true);
				if(addOutTA.trafficAnomalyObj != null)
				{
					try
					{
					addOutTA.trafficAnomalyObj.updateByKey();
					}
					catch(SQLException ex)
					{
						ex.printStackTrace();
					}
				}
			}
	}
	catch(Exception exe)
	{
		exe.printStackTrace();
	}

	}
	/**
	 * Same flow for connection filters: the direction value picks only the title, and a non-null
	 * trafficAnomalyObj after closing is written back by key, with SQL errors printed and
	 * swallowed.
	 */
	void editConnFilter(Trafficfilters filterObj)
	{
	try
	{
			if(filterObj.getPktdir() == 0)
			{
				DialogTAConnInAddEdit addInTA = new DialogTAConnInAddEdit(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_EditInFilter") ,true, filterObj,filterObj.getPktdir(),false);
				addInTA.setVisible(true);
				if(addInTA.trafficAnomalyObj != null)
				{
					try
					{
					addInTA.trafficAnomalyObj.updateByKey();
					}
					catch(SQLException ex)
					{
						ex.printStackTrace();
					}

				}
			}
			else
			{
				DialogTAConnInAddEdit addOutTA = new DialogTAConnInAddEdit(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_EditOutFilter"), true, filterObj,filterObj.getPktdir(),false);
				addOutTA.setVisible(true);
				if(addOutTA.trafficAnomalyObj != null)
				{
					try
					{
					addOutTA.trafficAnomalyObj.updateByKey();
					}
					catch(SQLException ex)
					{
						ex.printStackTrace();
					}
				}
			}
	}
	catch(Exception exe)
	{
		exe.printStackTrace();
	}

	}


	/**
	 * Requires filFound, then a modal confirmation. getButtonAction must equal "YES" exactly; any
	 * other answer returns before deleting and before the blink. The record deleted is keyed by
	 * the loaded log's rule ID, not by a key read from the filter object, and FilterType chooses
	 * which table's record is removed.
	 */
	void jButtonDelete_actionPerformed(ActionEvent e)
	{
	try
	{
		if(filFound == false) return;
		DialogMsgBox confirmation = new DialogMsgBox( RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_DialogMsgBox_DeleteFilter_Title") , RuntimeVars.getNativeLangString("PanelTAProfile_DialogMsgBox_DeleteFilter_Msg"),  771 );
		confirmation.setVisible(true);
		if(confirmation.getButtonAction().equals("YES") == false)return;
		if(FilterType.equalsIgnoreCase("Traffic"))
		{
                trafficfilters.deleteByKey(log.getRuleid());
		}
		else if(FilterType.equalsIgnoreCase("URI"))
		{
		trafficuri.deleteByKey(log.getRuleid());
		}
		else if(FilterType.equalsIgnoreCase("Service"))
		{
		trafficservices.deleteByKey(log.getRuleid());
		}
	// Runs only after a confirmed delete attempt that did not throw; an exception from deleteByKey
	// skips the blink.
	RuntimeVars.frameMain.startBlinkSync();
	}
	catch(Exception exe)
	{
		exe.printStackTrace();
	}

	}

	/**
	 * Reads the toggle's selection, which Swing has already flipped on click, and writes it to the
	 * selected filter as enabled 1 or 0 before persisting with updateByKey. The selected state
	 * gets the Text2 label and the cleared state the Text1 label. When filFound is false nothing
	 * is written and the label text stays, although the button's own selection has still flipped.
	 */
	void toggleButtonAction()
	{
	try
	{
			if(filFound == false) return;
			if(FilterType.equalsIgnoreCase("Traffic"))
			{
	   		if (jToggleButtonEnable.isSelected() == true)
	    		{
				trafficfilters.setEnabled(1);
				// Re-asserting the selection keeps the button consistent with the value just
				// written.
				jToggleButtonEnable.setSelected(true);
				jToggleButtonEnable.setText(RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jToggleButtonEnable_Text2"));
	    		}
	    		else
	    		{
				trafficfilters.setEnabled(0);
				jToggleButtonEnable.setSelected(false);
				jToggleButtonEnable.setText(RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jToggleButtonEnable_Text1"));
	    		}
				trafficfilters.updateByKey();
			}
			else if(FilterType.equalsIgnoreCase("URI"))
			{
	   		if (jToggleButtonEnable.isSelected() == true)
	    		{
				trafficuri.setEnabled(1);
				jToggleButtonEnable.setSelected(true);
				jToggleButtonEnable.setText(RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jToggleButtonEnable_Text2"));
	    		}
	    		else
	    		{
				trafficuri.setEnabled(0);
				jToggleButtonEnable.setSelected(false);
				jToggleButtonEnable.setText(RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jToggleButtonEnable_Text1"));
	    		}
				trafficuri.updateByKey();
			}
			else if(FilterType.equalsIgnoreCase("Service"))
			{
	   		if (jToggleButtonEnable.isSelected() == true)
	    		{
				trafficservices.setEnabled(1);
				jToggleButtonEnable.setSelected(true);
				jToggleButtonEnable.setText(RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jToggleButtonEnable_Text2"));
	    		}
	    		else
	    		{
				trafficservices.setEnabled(0);
				jToggleButtonEnable.setSelected(false);
				jToggleButtonEnable.setText(RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jToggleButtonEnable_Text1"));
	    		}
				trafficservices.updateByKey();
			}
	// Blinks only after a successful update; any exception from updateByKey jumps to the catch and
	// skips it.
	RuntimeVars.frameMain.startBlinkSync();
	}
	catch(Exception exe)
	{
		exe.printStackTrace();
	}
	}

	/**
	 * Acts only for a real event; a call with a null event does nothing.
	 */
	void jToggleButtonEnable_actionPerformed(ActionEvent e)
	{
	if(e != null)
	{
	toggleButtonAction();
	}
	}

	/**
	 * Writes the same HTML that the e-mail handler sends, through ReportGenerator; any failure is
	 * printed and the dialog stays open.
	 */
	void jButtonSave_actionPerformed(ActionEvent e)
	{
	try
	{
	ReportGenerator.write2HTMLFileUsingString(getHTMLString());
	}
	catch(Exception exe)
	{
		exe.printStackTrace();
	}
	}

	/**
	 * Disposes the dialog and releases its window resources; the event is not read, so a null
	 * argument is accepted.
	 */
	void jButtonOk_actionPerformed(ActionEvent e)
	{
		this.dispose();
	}

	/**
	 * Passes null to the OK handler, which ignores its argument.
	 */
	void this_windowClosing(WindowEvent e)
	{
	jButtonOk_actionPerformed(null);
	}

}

/**
 * Forwards the OK button's action to the dialog's package-private handler; the other adapter
 * classes below follow the same pattern for their own events.
 */
class DialogTAAttackLogPopup_jButtonOk_actionAdapter implements java.awt.event.ActionListener
{
	DialogTAAttackLogPopup adaptee;

	DialogTAAttackLogPopup_jButtonOk_actionAdapter(DialogTAAttackLogPopup adaptee)
	{
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonOk_actionPerformed(e);
	}
}

/**
 * Routes the window-closing event to the dialog, which disposes itself through the OK handler.
 */
class DialogTAAttackLogPopup_this_windowAdapter extends java.awt.event.WindowAdapter
{
	DialogTAAttackLogPopup adaptee;

	DialogTAAttackLogPopup_this_windowAdapter(DialogTAAttackLogPopup adaptee)
	{
		this.adaptee = adaptee;
	}
	public void windowClosing(WindowEvent e)
	{
	adaptee.this_windowClosing(e);
	}
}

/**
 * Forwards the save button's action to the report-writing handler.
 */
class DialogTAAttackLogPopup_jButtonSave_actionAdapter implements java.awt.event.ActionListener
{
	DialogTAAttackLogPopup adaptee;

	DialogTAAttackLogPopup_jButtonSave_actionAdapter(DialogTAAttackLogPopup adaptee)
	{
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonSave_actionPerformed(e);
	}
}

/**
 * Forwards the modify button's action so the dialog can open the matching filter editor.
 */
class DialogTAAttackLogPopup_jButtonModify_actionAdapter implements java.awt.event.ActionListener
{
	DialogTAAttackLogPopup adaptee;

	DialogTAAttackLogPopup_jButtonModify_actionAdapter(DialogTAAttackLogPopup adaptee)
	{
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonModify_actionPerformed(e);
	}
}

/**
 * Forwards the delete button's action; the handler confirms before deleting anything.
 */
class DialogTAAttackLogPopup_jButtonDelete_actionAdapter implements java.awt.event.ActionListener
{
	DialogTAAttackLogPopup adaptee;

	DialogTAAttackLogPopup_jButtonDelete_actionAdapter(DialogTAAttackLogPopup adaptee)
	{
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonDelete_actionPerformed(e);
	}
}

/**
 * Forwards the toggle's action with its real event, which the handler requires to be non-null
 * before acting.
 */
class DialogTAAttackLogPopup_jToggleButtonEnable_actionAdapter implements java.awt.event.ActionListener
{
	DialogTAAttackLogPopup adaptee;

	DialogTAAttackLogPopup_jToggleButtonEnable_actionAdapter(DialogTAAttackLogPopup adaptee)
	{
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e)
	{
		adaptee.jToggleButtonEnable_actionPerformed(e);
	}
}

/**
 * Forwards the e-mail button's action to the handler that asks for a recipient and queues the
 * report.
 */
class DialogTAAttackLogPopup_jButtonEMail_actionAdapter implements java.awt.event.ActionListener
{
	DialogTAAttackLogPopup adaptee;

	DialogTAAttackLogPopup_jButtonEMail_actionAdapter(DialogTAAttackLogPopup adaptee)
	{
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonEMail_actionPerformed(e);
	}
}
