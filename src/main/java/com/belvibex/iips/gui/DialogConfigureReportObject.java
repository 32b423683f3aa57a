package com.belvibex.iips.gui;

import com.belvibex.gui.dialog.DialogMsgBox;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.EmailGroups;
import com.belvibex.iips.db.FilterObjects;
import com.belvibex.iips.db.Reports;
import com.belvibex.iips.db.Schedules;
import com.belvibex.iips.gui.components.CheckBoxList;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.IntotoFileFilter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/** This klass can be invoked to display the Dialog for configuring a report*/

public class DialogConfigureReportObject extends  JDialog  {

	/**False by default. True if Jdialog has been invoked for editing an existing report*/
	public static boolean Edit = false;
	/**False by default. True if Jdialog has been invoked for creating a new report*/
	public static boolean New = false;
	/**False by default. True if Jdialog has been invoked for cloning an existing report*/
	public static boolean Clone = false;
	/** The report name for edit*/
	private String ReportNameForEdit;
	/**zero by default. value is changed to something non zero, corresponds to the particular reportID that it uniquely represents*/
	private int RepID = 0;
	/**
	 * The reports panel whose table is refreshed after a save.
	 */
	private PanelReports adoptee = null;
	/**it represents that the atleast one attack filter has been selected in the filter configuration module*/
	private boolean attackFilterCheckSuccess;
	/**it represents that the atleast one traffic view filter has been selected in the filter configuration module*/
	private boolean trafficViewFilterCheckSuccess;
	/**it represents that the atleast one traffic enforcement filter has been selected in the filter configuration module*/
	private boolean trafficEnforcementFilterCheckSuccess;
	private JTextField jTextFieldReportFileName;
	/**the default location for the report output file to be stored*/
	protected String Directory = "";
	/**false by default. set to true once the output file path is taken from an existing report or chosen by the user */
	protected boolean Modified;
	/**it contains the string representation for all the errors from this module.this is used in error dialogs in this module*/
	private String ErrorMessage = "";
	/**false by default. true when the email subject has been loaded from an existing report, so it is not rebuilt from the name*/
	private boolean SubjectModified = false;
	/**holds the ID of the report being configured. it is set to the new report ID when a report is added*/
	public static int ReportID = 1;
	/**holds the report name temporarily*/
	public static String RepName="";
	/**represents the reports class object for this module */
	Reports rep;
	/**
	 * The chooser starts in the current working directory.
	 */
	private JFileChooser jFileChooser = new JFileChooser(".");
	/**atleast one schedule object has been selected in this module*/
	private boolean schedulesCheckSuccess;
	/**atleast one email object has been selected in this module*/
	private boolean emailsCheckSuccess;
	//-------------------------------------------------------------------------------------------------
	//java swing related class instantiation for various gui components of this module
	/** This component lists the items of schedules currently configured for this module */
	private CheckBoxList checkBoxListScheduleObjects;
	/** This component lists the items of email groups currently configured for this module */
	private CheckBoxList checkBoxListEmailObjects;
	/** This component lists the items of attack filters currently configured for this module */
	private CheckBoxList checkBoxListAttackFilters;
	/** This component lists the items of traffic enforcement filters currently configured for this module */
	private CheckBoxList checkBoxListTrafficEnforcementFilters;
	/** This component lists the items of traffic view filters currently configured for this module */
	private CheckBoxList checkBoxListTrafficViewFilters;
	/** This component represents the dialog's ok button */
	private CommandButton commandButtonOk;
	/** This component represents the dialog's cancel button */
	private CommandButton commandButtonCancel;
	/** This component represents the dialog's scheduling option button */
	private JCheckBox jCheckBoxAutoSchedule;
	/** This component represents the dialog's emailing option button */
	private JCheckBox jCheckBoxEmail;
	/** This component is a label for describing the textField description */
	private JLabel jLabelDescription;
	/** This component is a label for describing the textField name */
	private JLabel jLabelName;
	/**This component represents the panel for grouping the traffic view filters option */
	private JPanel jPanelTrafficViewFilters;
	/**This component represents the panel for grouping the traffic Enforcement filters option */
	private JPanel jPanelTrafficEnforcementFilters;
	/**This component represents the panel for grouping the schedule objects option */
	private JPanel jPanel3;
	/**This component represents the panel for grouping the email objects option */
	private JPanel jPanel4;
	/**This component represents the panel for grouping the attack filters option */
	private JPanel jPanelAttackFilters;
	/**This component represents the base panel of this dialog module*/
	private JPanel jPanelBase;
	/**This component represents the panel for OK, Cancel command buttons, in general this is containg both the buttons*/
	private JPanel jPanelButtons;
	/**This component represents the content pane of the basepanel of this module*/
	private JPanel jPanelContentPane;
	/**This component represents the panel for displaying the List of Filter Objects existing in this module*/
	private JPanel jPanelSelectFilters;
	/**This component represents the scrollpane required for this module*/
	private JScrollPane jScrollPane;
	/**This component represents the textarea box for mentioning the description of the report name in same report.this thus represents the text area for report description*/
	private JTextArea jTextAreaDescription;

	/**
	 * Each key released in this field rebuilds the output path and, unless one was loaded, the
	 * subject.
	 */
	private JTextField jTextFieldName;
	//
	//---------------------------------------------------------------------------------------------------------------------



	/**
	 * This is the constructor of this dialog class. when instance of this class is created, it will call for the constructor
	 * of the JDialog class by passing the reference of the Main JFrame.
	 *
	 * @param adoptee the reports panel whose table is refreshed after saving
	 */
	public DialogConfigureReportObject(PanelReports adoptee) {
		// Modal, so the caller blocks until the dialog closes.
		super(RuntimeVars.frameMain, true);
		this.adoptee = adoptee;
		// Keeps the ID of the report loaded at construction. The update below targets RepID,
		// because the static ReportID is overwritten with the new ID whenever a report is
		// inserted.
		RepID = ReportID;
		// initComponents must run first: setBasicConfiguration fills the lists and fields it
		// creates.
		this.initComponents();
		this.setBasicConfiguration();
		// The fixed size replaces the size computed by pack.
		this.setSize(new java.awt.Dimension(550, 565));
		GlobalOptions.ChangeDialogLocation(this);
	}
	/**
	 * <p>initialize the JDialog components so that it can be done once before can be accessed from multiple methods.</p>
	 *
	 * Most of the settable and gettable properties are set by default here.
	 */

	private void initComponents()  {
		// These labels must exist before getJPanelOutputDocument runs below, because it adds them
		// to its panel.
		this.jLabelSelectFile = new JLabel();
		this.jLabelSelectFile.setText("Path:");
		this.jLabelSelectFile.setBounds(new Rectangle(12, 57, 52, 16));
		this.jLabelSelectReportFormat = new JLabel();
		this.jLabelSelectReportFormat.setText("Format:");
		this.jLabelSelectReportFormat.setBounds(new Rectangle(13, 28, 54, 16));
		this.jPanelContentPane = new JPanel();
		this.jPanelBase = new javax.swing.JPanel();
		this.jLabelName = new javax.swing.JLabel();
		this.jLabelDescription = new javax.swing.JLabel();
		this.jTextFieldName = new javax.swing.JTextField();
		this.jScrollPane = new javax.swing.JScrollPane();
		this.jTextAreaDescription = new javax.swing.JTextArea();
		this.jPanelSelectFilters = new javax.swing.JPanel();
		this.jPanelAttackFilters = new javax.swing.JPanel();
		this.checkBoxListAttackFilters = new CheckBoxList();
		this.jPanelTrafficViewFilters = new javax.swing.JPanel();
		this.checkBoxListTrafficViewFilters = new CheckBoxList();
		this.jPanelTrafficEnforcementFilters = new javax.swing.JPanel();
		this.checkBoxListTrafficEnforcementFilters = new CheckBoxList();
		this.jPanel3 = new javax.swing.JPanel();
		this.checkBoxListScheduleObjects = new CheckBoxList();
		this.jCheckBoxAutoSchedule = new javax.swing.JCheckBox();
		this.jPanel4 = new javax.swing.JPanel();
		this.checkBoxListEmailObjects = new CheckBoxList();
		this.jCheckBoxEmail = new javax.swing.JCheckBox();
		this.jPanelButtons = new javax.swing.JPanel();
		this.commandButtonCancel = new CommandButton();
		this.commandButtonOk = new CommandButton();
		this.jTextFieldReportFileName = new JTextField();
		this.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		this.setTitle(RuntimeVars.getNativeLangString("DialogConfigureReportObject_title"));
		this.setBounds(new Rectangle(0, 0, 551, 571));
		this.setContentPane(jPanelContentPane);
		this.jPanelContentPane.setLayout(new BorderLayout());
		// Null layout: every child is placed by its own setBounds.
		this.jPanelBase.setLayout(null);
		this.jPanelBase.setBorder(javax.swing.BorderFactory.createTitledBorder(
				javax.swing.BorderFactory.createLineBorder(java.awt.Color.black,1), "Report Rule",
				0,0,new java.awt.Font("Dialog", 1, 12), java.awt.Color.black));
		this.jLabelName.setText("Name:");
		this.jLabelName.setFont(new java.awt.Font("Dialog", 1, 12));
		this.jPanelBase.add(jLabelName);
		this.jLabelName.setBounds(20, 30, 80, 14);
		this.jLabelDescription.setText("Description:");
		this.jLabelDescription.setFont(new java.awt.Font("Dialog", 1, 12));
		this.jPanelBase.add(jLabelDescription);
		this.jLabelDescription.setBounds(20, 60, 80, 14);
		this.jPanelBase.add(jTextFieldName);
		this.jTextFieldName.setBounds(100, 30, 200, 20);
		// keyReleased is used because by then the typed character is already in the field text.
		jTextFieldName.addKeyListener(new KeyListener(){
			public void keyTyped(KeyEvent e){
			}
			public void keyPressed(KeyEvent e){
			}
			public void keyReleased(KeyEvent e){
				doKeyAction();
			}
		});
		this.jButtonHelp = new JButton();
		this.jButtonHelp.setBorder(null);
		this.jButtonHelp.setDoubleBuffered(false);
		this.jButtonHelp.setOpaque(false);

		this.jButtonHelp.setBorderPainted(true);
		this.jButtonHelp.setText("");
		this.jButtonHelp.setSelected(false);
		this.jButtonHelp.setIcon(new ImageIcon(FrameMain.class.getResource(RuntimeVars.getNativeLangString("images_help_bw_png"))));
		this.jButtonHelp.addActionListener(new DialogConfigureReportObject_jButtonHelp_actionAdapter(this));
		this.jButtonHelp.setToolTipText(RuntimeVars.getNativeLangString("Click_this_button_to5"));
		this.jButtonHelp.setBounds(500,20,20,20);
		this.jButtonHelp.setVisible(false);
		this.jPanelBase.add(this.jButtonHelp);
		this.jTextAreaDescription.setColumns(20);
		this.jTextAreaDescription.setRows(5);
		this.jScrollPane.setViewportView(jTextAreaDescription);
		this.jPanelBase.add(jScrollPane);
		this.jScrollPane.setBounds(100, 60, 427, 40);
		// Axis 0 is BoxLayout.X_AXIS, so the three filter panels sit side by side.
		jPanelSelectFilters.setLayout(new javax.swing.BoxLayout(jPanelSelectFilters, 0));
		this.jPanelSelectFilters.setBorder(javax.swing.BorderFactory.createTitledBorder(
				javax.swing.BorderFactory.createLineBorder(java.awt.Color.black,1),
				"Select Filter", 0,0,
				new java.awt.Font("Dialog", 1, 12), java.awt.Color.black));
		this.jPanelAttackFilters.setLayout(new BorderLayout());
		this.jPanelAttackFilters.setBorder(javax.swing.BorderFactory.createTitledBorder(
				javax.swing.BorderFactory.createLineBorder(java.awt.Color.black,1),
				"Attack Filters", 0,0,
				new java.awt.Font("Dialog", 1, 12), java.awt.Color.black));
		this.jPanelAttackFilters.add(checkBoxListAttackFilters, BorderLayout.CENTER);
		this.jPanelSelectFilters.add(jPanelAttackFilters);
		this.jPanelTrafficViewFilters.setLayout(new BorderLayout());
		this.jPanelTrafficViewFilters.setBorder(javax.swing.BorderFactory.createTitledBorder(
				javax.swing.BorderFactory.createLineBorder(java.awt.Color.black,1),
				"Traffic View Filters", 0,0,
				new java.awt.Font("Dialog", 1, 12), java.awt.Color.black));
		this.jPanelTrafficViewFilters.add(checkBoxListTrafficViewFilters, BorderLayout.CENTER);
		this.jPanelSelectFilters.add(jPanelTrafficViewFilters);
		this.jPanelTrafficEnforcementFilters.setLayout(new BorderLayout());
		this.jPanelTrafficEnforcementFilters.setBorder(javax.swing.BorderFactory.createTitledBorder(
				javax.swing.BorderFactory.createLineBorder(java.awt.Color.black,1),
				"Traffic Enforcement Filters", 0,0,
				new java.awt.Font("Dialog", 1, 12), java.awt.Color.black));
		this.jPanelTrafficEnforcementFilters.add(checkBoxListTrafficEnforcementFilters, BorderLayout.CENTER);
		this.jPanelSelectFilters.add(jPanelTrafficEnforcementFilters);
		this.jPanelSelectFilters.setBounds(16, 107, 512, 140);
		jPanel3.setLayout(new BorderLayout());
		jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder(
				javax.swing.BorderFactory.createLineBorder(java.awt.Color.black,1),
				"Schedule Objects", 0,0,
				new java.awt.Font("Dialog", 1, 12), java.awt.Color.black));
		jPanel3.add(checkBoxListScheduleObjects, BorderLayout.CENTER);
		// The schedule list stays disabled until Auto Schedule is ticked.
		checkBoxListScheduleObjects.setItemsState(false);
		jCheckBoxAutoSchedule.setText("Auto Schedule");
		jCheckBoxAutoSchedule.setFont(new java.awt.Font("Dialog", 1, 12));
		jCheckBoxAutoSchedule.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
		jCheckBoxAutoSchedule.setMargin(new Insets(0,0,0,0));
		// A ChangeListener also fires for setSelected calls, so loading a report enables or
		// disables the schedule list as well.
		jCheckBoxAutoSchedule.addChangeListener(new javax.swing.event.ChangeListener() {
			public void stateChanged(javax.swing.event.ChangeEvent e) {
				checkBoxListScheduleObjects.setItemsState(jCheckBoxAutoSchedule.isSelected());
		  	 }
		});
		jPanel3.add(jCheckBoxAutoSchedule, BorderLayout.NORTH);
		jPanelBase.add(jPanelSelectFilters, jPanelSelectFilters.getName());
		jPanelBase.add(jPanel3);
		jPanel3.setBounds(16, 250, 250, 120);
		jPanel4.setLayout(new BorderLayout());
		jPanel4.setBorder(javax.swing.BorderFactory.createTitledBorder(
				javax.swing.BorderFactory.createLineBorder(java.awt.Color.black,1),
				"Email Objects", 0,0,
				new java.awt.Font("Dialog", 1, 12), java.awt.Color.black));
		jPanel4.add(checkBoxListEmailObjects, BorderLayout.CENTER);
		checkBoxListEmailObjects.setItemsState(false);
		checkBoxListEmailObjects.setBackground(Color.white);
		jCheckBoxEmail.setText("Email");
		jCheckBoxEmail.setFont(new java.awt.Font("Dialog", 1, 12));
		jCheckBoxEmail.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
		jCheckBoxEmail.setMargin(new Insets(0,0,0,0));
		// The email list and the subject are enabled only while Email is ticked.
		jCheckBoxEmail.addChangeListener(new javax.swing.event.ChangeListener() {
			public void stateChanged(javax.swing.event.ChangeEvent e) {
				checkBoxListEmailObjects.setItemsState(jCheckBoxEmail.isSelected());
				jTextFieldSubject.setEnabled(jCheckBoxEmail.isSelected());
				jLabelSubject.setEnabled(jCheckBoxEmail.isSelected());
		  	 }
		});
		jPanel4.add(jCheckBoxEmail, BorderLayout.NORTH);
		jPanelBase.add(jPanel4);
		// Creates the format box, path field, overwrite box and browse button that doKeyAction
		// reads.
		jPanelBase.add(getJPanelOutputDocument(), null);
		jPanel4.setBounds(270, 250, 256, 120);
		// Creates the subject label and field that the Email listener and doKeyAction use.
		jPanel4.add(getJPanelSubject(), BorderLayout.SOUTH);
		jPanelContentPane.add(jPanelBase, BorderLayout.CENTER);
		// Alignment 2 is FlowLayout.RIGHT.
		jPanelButtons.setLayout(new java.awt.FlowLayout(2));
		commandButtonCancel.setText("Cancel");
		commandButtonCancel.setIcon(new ImageIcon(this.getClass().getResource(RuntimeVars.getNativeLangString("jButtonCancel_Icon"))));
		// OK is added before Cancel, so it appears to its left.
		jPanelButtons.add(commandButtonOk, commandButtonOk.getName());
		commandButtonCancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				commandButton2ActionPerformed(evt);
			}
		});
		jPanelButtons.add(commandButtonCancel);
		commandButtonOk.setText("Ok");
		commandButtonOk.setIcon(new ImageIcon(this.getClass().getResource(RuntimeVars.getNativeLangString("jButtonOk_Icon"))));
		commandButtonOk.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				commandButtonOkActionPerformed(evt);
			}
		});
		jPanelContentPane.add(jPanelButtons, BorderLayout.SOUTH);
		this.pack();
	}
	/**
	 * This method is to be called  when the individual key of the keyboard are released from the keyboard while entering a char.
	 * It rebuilds the output file path and, unless loaded from a report, the email subject.
	 */
	protected void doKeyAction() {
		// Builds the path shown in the Path field. Example: Directory "/r/", name "Daily",
		// overwrite off gives "/r/Daily_<Timestamp>.pdf". With Modified set, Directory is already
		// a full base path and the name is not appended.
		String str = "";
		if (Modified) {
			str = this.Directory;
		}
		else {
			str = this.Directory + jTextFieldName.getText();
		}
		if (!jCheckBoxOverwrite.isSelected()) {
			str += "_<Timestamp>";
		}
		str += "."+jComboBoxReportFormat.getSelectedItem().toString().toLowerCase();
		jTextFieldReportFile.setText(str);
		// Once a subject has been loaded from a report it is kept; otherwise it follows the name
		// typed.
		if (!SubjectModified) {
			jTextFieldSubject.setText(RuntimeVars.getNativeLangString("DialogConfigureReportObject_jTextFieldSubject") + jTextFieldName.getText());
		}

	}

	/**
	 * This method is executed when pressing the user pressed the cancel button. Normally closes the dialog and disposes all the dialogs created.
	 *
	 * @param evt Events fired over by the component
	 *
	 */
	private void commandButton2ActionPerformed(ActionEvent evt) {
		this.setVisible(false);
		this.dispose();
	}

	/**
	 * Doubles single quotes so that the text can be placed inside an SQL string literal.
	 */
	private static String escapeQuotes(String value) {
		// null is passed back unchanged.
		if (value == null) {
			return value;
		}
		// Example: O'Brien becomes O''Brien.
		return value.replace("'", "''");
	}

	/**
	 * <p>This is the actionPerformed method for the ok button of this Dialog. First it performs the basic validations such that
	 * required fields are entered and not empty.</p>
	 * If the validations are successful, it inserts or updates the report rule in the database and
	 * schedules the reporting jobs for it.
	 */
	private void commandButtonOkActionPerformed(ActionEvent evt) {
		// checkFields appends to ErrorMessage, and ErrorMessage is only cleared in the error
		// branch below. An empty result means the schedule and email checks passed.
		String str = checkFields();
		// After these checks this flag means some filter of any of the three kinds is selected,
		// not just an attack filter. If none is configured or none is selected, the flag is
		// cleared and a message is put in front of the other errors.
		this.attackFilterCheckSuccess = true;
		if (checkBoxListAttackFilters.getItemCount() == 0 && checkBoxListTrafficViewFilters.getItemCount() == 0 &&
			checkBoxListTrafficEnforcementFilters.getItemCount() == 0) {
			attackFilterCheckSuccess = false;
			str = RuntimeVars.startLiTag + "Configure Atleast One Attack Filter (OR) " +
					"Traffic View Filter (OR) " + "Traffic Enforcement Filter." + str;
		}
		else if (checkBoxListAttackFilters.getSelectedItemCount() == 0 &&
			checkBoxListTrafficViewFilters.getSelectedItemCount() == 0 &&
			checkBoxListTrafficEnforcementFilters.getSelectedItemCount() == 0) {
			attackFilterCheckSuccess = false;
			str = RuntimeVars.startLiTag + "Atleast One Attack Filter (OR) " +
					"Traffic View Filter (OR) " + "Traffic Enforcement Filter Should Be Selected." + str;
		}
		// Saving needs no collected error text and at least one success flag. Schedule and email
		// flags only change when their check boxes are ticked, see checkFields.
		if (str == "" && (this.attackFilterCheckSuccess || this.trafficViewFilterCheckSuccess ||
				   this.trafficEnforcementFilterCheckSuccess ||this.schedulesCheckSuccess || this.emailsCheckSuccess)){
			// A fresh Reports object is used for saving; the field rep holds the one used to fill
			// the form.
			Reports rep = new Reports();
			FilterObjects filterObject = new FilterObjects();
			Schedules scheduleObject = new Schedules();
			EmailGroups emailGroupsObject = new EmailGroups();
			String AttackFilterID = "";
			String TrafficViewFilterID = "";
			String TrafficEnforcementFilterID = "";
			String ScheduleID = "";
			String EmailGroupID = "";
			try{
				// For a new or cloned report the typed name becomes the lookup key, so the
				// retrieveByName check below rejects a name already in use.
				if (New || Clone) {
					ReportNameForEdit = jTextFieldName.getText();
				}
				if (!jTextFieldName.getText().equals("")) {
					// Builds a comma-separated ID list from the selected names, e.g. filters with
					// IDs 3 and 7 give "3,7". Null entries are skipped.
					String Arr[] = checkBoxListAttackFilters.getSelectedItems();
					if (Arr.length > 0) {
						for (int i = 0; i < Arr.length; i++) {
							if (Arr[i] != null) {
								// filterObject is reused: each retrieveByName loads a row into it,
								// and getFilterID reads the row just loaded.
								filterObject.retrieveByName(Arr[i]);
								AttackFilterID += filterObject.getFilterID() + ",";
							}
						}
						// The trailing comma is trimmed only when at least one ID was added, so an
						// all-null selection stays "".
						if (AttackFilterID.length() > 0) {
							AttackFilterID = AttackFilterID.substring(0, AttackFilterID.lastIndexOf(","));
						}
					}
					Arr = checkBoxListTrafficViewFilters.getSelectedItems();
					if (Arr.length > 0) {
						for (int i = 0; i < Arr.length; i++) {
							if (Arr[i] != null){
								filterObject.retrieveByName(Arr[i]);
								TrafficViewFilterID += filterObject.getFilterID() + ",";
							}
						}
						if (TrafficViewFilterID.length() > 0) {
							TrafficViewFilterID = TrafficViewFilterID.substring(0, TrafficViewFilterID.lastIndexOf(","));
						}
					}
					Arr = checkBoxListTrafficEnforcementFilters.getSelectedItems();
					if (Arr.length > 0) {
						for (int i = 0; i < Arr.length; i++) {
							if (Arr[i] != null) {
								filterObject.retrieveByName(Arr[i]);
								TrafficEnforcementFilterID += filterObject.getFilterID() + ",";
							}
						}
						if (TrafficEnforcementFilterID.length() > 0) {
							TrafficEnforcementFilterID = TrafficEnforcementFilterID.substring(0, TrafficEnforcementFilterID.lastIndexOf(","));
						}
					}
					Arr = checkBoxListScheduleObjects.getSelectedItems();
					if (Arr.length > 0) {
						for (int i = 0; i < Arr.length; i++) {
							if (Arr[i] != null) {
								scheduleObject.retrieveByName(Arr[i]);
								ScheduleID += scheduleObject.getScheduleID() + ",";
							}
						}
					}
					if (ScheduleID.length() > 0) {
						ScheduleID = ScheduleID.substring(0, ScheduleID.lastIndexOf(","));
					}
					Arr = checkBoxListEmailObjects.getSelectedItems();
					if (Arr.length > 0) {
						for (int i = 0; i < Arr.length; i++) {
							if (Arr[i] != null) {
								emailGroupsObject.retrieveByName(Arr[i]);
								EmailGroupID += emailGroupsObject.getEmailGroupID() + ",";
							}
						}
						if (EmailGroupID.length() > 0) {
							EmailGroupID = EmailGroupID.substring(0, EmailGroupID.lastIndexOf(","));
						}
					}
					// Turns the displayed path back into a stored file path. With overwrite,
					// "/r/Daily.pdf" is cut at the last "." to "/r/Daily". Without it,
					// "/r/Daily_<Timestamp>.pdf" is cut at the last "_" to "/r/Daily". Either way
					// the stored FilePath never holds the timestamp placeholder.
					if (jCheckBoxOverwrite.isSelected()) {
						String str1 = jTextFieldReportFile.getText();
						this.Directory = str1.substring(0, str1.lastIndexOf("."));
					}
					else {
						String str1 = jTextFieldReportFile.getText();
						this.Directory = str1.substring(0, str1.lastIndexOf("_"));
					}
					// Only PDF is offered by the format box, so the stored path always ends in
					// ".pdf", e.g. "/r/Daily.pdf".
					this.Directory += ".pdf";
					// If a report with ReportNameForEdit exists, only Edit may save over it, by
					// reportid. For New and Clone that name is the typed name, so an existing row
					// means a duplicate name. In Edit it is the name loaded at open, so renaming
					// is allowed, but not to the name of another report.
					if (rep.retrieveByName(ReportNameForEdit)) {
						if (Edit && (jTextFieldName.getText().equals(ReportNameForEdit) || !new Reports().retrieveByName(jTextFieldName.getText()))) {
							// User text passes through escapeQuotes. The ID lists hold the values
							// read from the filter, schedule and email objects.
							String updateQuery = "update reports set " +
									"reportname='" + escapeQuotes(jTextFieldName.getText())+"'," +
									"reportdescription='" + escapeQuotes(jTextAreaDescription.getText()) + "'," +
									"attackfilterid='" + AttackFilterID + "'," +
									"trafficviewfilterid='" + TrafficViewFilterID + "'," +
									"trafficenforcementfilterid='" + TrafficEnforcementFilterID + "'," +
									"scheduleid='"+ ScheduleID +"'," +
							  		"emailgroupid='" + EmailGroupID +"',"+
							  		"autoschedule="+ (jCheckBoxAutoSchedule.isSelected() ? 1 : 0) +"," +
							  		"email="+(jCheckBoxEmail.isSelected() ? 1 : 0) + ", " +
							  		"ReportFormat="+jComboBoxReportFormat.getSelectedIndex() + ", " +
							  		"FilePath="+ DatabaseAccess.formatString(this.Directory)+"," +
							  		"Overwrite="+(jCheckBoxOverwrite.isSelected() ? 1 : 0) + ", "+
							  		"Subject='" + escapeQuotes(this.jTextFieldSubject.getText()) + "'" +
									"where reportid=" + RepID;
							rep.doUpdateQuery(updateQuery);
							this.adoptee.updateTable();
							// The scheduler is restarted and every reporting job scheduled again,
							// so edited schedules and flags take effect at once.
							RuntimeVars.stopScheduler(false);
							RuntimeVars.startScheduler();
							RuntimeVars.scheduleAllReportingJobs();
							this.setVisible(false);
		              		this.dispose();
						}
						else {
							new DialogOk(RuntimeVars.frameMain,"Information","Report Rule Name Already Exists. Enter New Name.", true).setVisible(true);
							// The dialog is modal, so showing it again keeps the form open for the
							// user to correct the name.
							this.setVisible(true);
						}
					}
					else {
						if (New || Clone) {
							// The static ReportID takes the new ID, so the reporting job added
							// below is for the inserted row.
							ReportID = rep.getNextId();
							// The VALUES list is positional and must follow the column order of
							// the reports table. The literals 0 and 30 fill their fixed columns on
							// every insert.
							rep.doUpdateQuery(
									"insert into reports values(" + ReportID + ","+
									"'" + escapeQuotes(jTextFieldName.getText())+"',"+
									"'" + escapeQuotes(jTextAreaDescription.getText()) + "',"+
									0+","+
									"'" + AttackFilterID +"',"+
									"'"+TrafficViewFilterID + "',"+
									"'"+TrafficEnforcementFilterID+"',"+
									"'"+ScheduleID +"',"+
									"'"+EmailGroupID +"',"+
									DatabaseAccess.formatTimeStamp(null) +","+
									jComboBoxReportFormat.getSelectedIndex() + "," +
									30 + ","+
									(jCheckBoxAutoSchedule.isSelected() ? 1 : 0) + "," +
									(jCheckBoxEmail.isSelected() ? 1 : 0) + ","+
									DatabaseAccess.formatString(this.Directory) + ","+
							  		(jCheckBoxOverwrite.isSelected() ? 1 : 0)+","+
							  		"'"+ escapeQuotes(this.jTextFieldSubject.getText()) + "'"+")");
						}
						this.adoptee.updateTable();
						RuntimeVars.addReportingJob(ReportID);
						this.setVisible(false);
	              		this.dispose();
					}
				}
	            else {
					new DialogOk(RuntimeVars.frameMain, "Information", "Name Cannot Be Empty", true).setVisible(true);
					this.setVisible(true);
	            }

			}
			catch (Exception e) {
				// On any exception the trace is printed and the dialog is left open, with nothing
				// else reported to the user.
				e.printStackTrace();
			}
		}
		else {
			new DialogOk(RuntimeVars.frameMain,RuntimeVars.getNativeLangString("Error_PortScan"),
						 RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("The_Following_errors") + RuntimeVars.breakTag +
						 str + RuntimeVars.endHtmlTag, true).setVisible(true);
			// Cleared so that the next OK press starts with no stale messages.
			this.ErrorMessage = "";
		}
	}

	/**
	 * This method checks the fields of this dialog for the consistancy and validity. also gives appropriate errors
	 * to the erros.
	 * @return A string representing the various erros in this configurable dialog.
	 */
	private String checkFields() {
		// Schedule and email selections are only checked when their option is ticked.
		if (this.jCheckBoxAutoSchedule.isSelected()) {
			schedulesCheck();
		}
		if (this.jCheckBoxEmail.isSelected()) {
			emailsCheck();
		}
    	return this.ErrorMessage;
	}

	/**
	 *checks the email objects component for the valid existance or not
	 */
	private void emailsCheck() {
		// The flag is reset on each check, so an earlier pass does not carry over.
		this.emailsCheckSuccess = false;
		if (checkBoxListEmailObjects.getSelectedItemCount() == 0) {
			if(checkBoxListEmailObjects.getItemCount() == 0) {
				this.ErrorMessage += RuntimeVars.startLiTag + "Configure At Least One Email Object.";
			}
			else {
				this.ErrorMessage += RuntimeVars.startLiTag + "At Least One Email Object Should Be Selected.";
			}
		}
		else {
			this.emailsCheckSuccess = true;
		}
	}
	/**
	 *  checks the schedules objects component for the valid existance or not
	 */
	private void schedulesCheck() {
		// The flag is reset on each check, so an earlier pass does not carry over.
		this.schedulesCheckSuccess = false;
		if (checkBoxListScheduleObjects.getSelectedItemCount() == 0) {
			if(checkBoxListScheduleObjects.getItemCount() == 0) {
				this.ErrorMessage += RuntimeVars.startLiTag + "Configure At Least One Schedule Object.";
			}
			else {
				this.ErrorMessage += RuntimeVars.startLiTag + "At Least One Schedule Object Should Be Selected.";
			}
		}
		else {
			this.schedulesCheckSuccess = true;
		}
	}

	/**
	 * This method initializes the component data required for reporting Dialog Config information
	 */
	private void setBasicConfiguration() {
		rep = new Reports();
		FilterObjects filterObject = new FilterObjects();
		Schedules scheduleObject = new Schedules();
		EmailGroups emailGroupsObject = new EmailGroups();
		// The default output directory is the working directory plus "Reports". The folder is
		// created when it is not already there.
		this.Directory = System.getProperty("user.dir") + System.getProperty("file.separator");
		File temp = new File(this.Directory + System.getProperty("file.separator") + "Reports");
		if (temp.isDirectory()) {
			this.Directory += "Reports" + System.getProperty("file.separator");
		}
		else {
			temp.mkdir();
			this.Directory += "Reports" + System.getProperty("file.separator");
		}
		try {
			ResultSet rs;
			// filtertype 0, 1 and 2 fill the attack, traffic view and traffic enforcement lists.
			// Rows with any other type are not listed. Ordering by filterid fixes the list order.
			if ((rs = filterObject.getResultSet("select * from FilterObjects order by filterid asc")) != null) {
				while (rs.next()) {
					int FTYPE = rs.getInt("filtertype");
					if (FTYPE == 0)
						checkBoxListAttackFilters.addItem(rs.getString("filtername"));
					if (FTYPE == 1)
						checkBoxListTrafficViewFilters.addItem(rs.getString("filtername"));
					if (FTYPE == 2)
						checkBoxListTrafficEnforcementFilters.addItem(rs.getString("filtername"));
				}
			}
			ResultSet rsSchedule;
			if ((rsSchedule = scheduleObject.getResultSet("select * from schedules order by scheduleid asc")) != null) {
				while (rsSchedule.next()) {
					checkBoxListScheduleObjects.addItem(rsSchedule.getString("schedulename"));
				}
			}
			ResultSet rsEmailGroup;
			if ((rsEmailGroup = emailGroupsObject.getResultSet("select * from emailgroups order by emailgroupid asc")) != null) {
				while (rsEmailGroup.next()) {
					checkBoxListEmailObjects.addItem(rsEmailGroup.getString("emailgroupname"));
				}
			}
			// Loads the report whose ID is in the static ReportID. When none is found the form
			// opens blank, with the schedule and email lists disabled.
			if(rep.retrieveByKey(ReportID)){
				StringTokenizer st;
				jTextFieldName.setText(rep.getReportName());
				jTextAreaDescription.setText(rep.getReportDescription());
				if (rep.getAttackFilterID()!=null) {
					// Stored IDs are comma-separated. An empty string gives no tokens. A
					// non-numeric token throws NumberFormatException, which the SQLException
					// handler below does not catch.
					st = new StringTokenizer(rep.getAttackFilterID(), ",");
					if (st != null) {
						while (st.hasMoreTokens()) {
							String str = st.nextToken();
							// Items are selected by name, so a list item must match the name of
							// the row loaded for that ID.
							filterObject.retrieveByKey(Integer.parseInt(str));
							checkBoxListAttackFilters.selectItem(filterObject.getFilterName());
						}
					}
				}
				if (rep.getTAViewFilterID()!=null) {
					st = new StringTokenizer(rep.getTAViewFilterID(), ",");
					if (st != null) {
						while (st.hasMoreTokens()) {
							String str = st.nextToken();
							filterObject.retrieveByKey(Integer.parseInt(str));
							checkBoxListTrafficViewFilters.selectItem(filterObject.getFilterName());
						}
					}
				}
				if (rep.getTAEnforcementFilterID() != null) {
					st = new StringTokenizer(rep.getTAEnforcementFilterID(), ",");
					if (st != null) {
						while (st.hasMoreTokens()) {
							String str = st.nextToken();
							filterObject.retrieveByKey(Integer.parseInt(str));
							checkBoxListTrafficEnforcementFilters.selectItem(filterObject.getFilterName());
						}
					}
				}
				if (rep.getScheduleID() != null) {
					st = new StringTokenizer(rep.getScheduleID(), ",");
					if (st != null) {
						while (st.hasMoreTokens()) {
							scheduleObject.retrieveByKey(Integer.parseInt(st.nextToken()));
							checkBoxListScheduleObjects.selectItem(scheduleObject.getScheduleName());
						}
					}
				}
				if (rep.getEmailGroupID() != null) {
					st = new StringTokenizer(rep.getEmailGroupID(), ",");
					if (st != null) {
						while (st.hasMoreTokens()) {
							emailGroupsObject.retrieveByKey(Integer.parseInt(st.nextToken()));
							checkBoxListEmailObjects.selectItem(emailGroupsObject.getEmailGroupName());
						}
					}
				}
				// Edit keeps the original name as the lookup key, so the row is still found after
				// the user renames it.
				if (Edit) {
					ReportNameForEdit = jTextFieldName.getText();
				}
				// A clone gets "-1" appended, e.g. "Daily" becomes "Daily-1". The name in the field
				// on OK is the lookup key, so saving is rejected if that name already exists.
				if (Clone) {
					jTextFieldName.setText(jTextFieldName.getText()+"-"+1);
					ReportNameForEdit = jTextFieldName.getText();
				}
				jCheckBoxAutoSchedule.setSelected(rep.getAutoSchedule() == 1);
				jCheckBoxEmail.setSelected(rep.getEmail() == 1);
				// Set explicitly as well as through the listeners, so the lists match the loaded
				// flags.
				checkBoxListScheduleObjects.setItemsState(jCheckBoxAutoSchedule.isSelected());
				checkBoxListEmailObjects.setItemsState(jCheckBoxEmail.isSelected());
				// The stored format is an index into the format box, which holds only "PDF" at
				// index 0.
				jComboBoxReportFormat.setSelectedIndex(rep.getReportFormat());
				// FilePath is stored with its extension, so it is cut at the last "." to get the
				// base, e.g. "/r/Daily.pdf" becomes "/r/Daily". Modified is then set so
				// doKeyAction shows this base as it is and does not append the report name to it.
				this.Directory = rep.getFilePath().substring(0, rep.getFilePath().lastIndexOf("."));
	        	Modified = true;
				jCheckBoxOverwrite.setSelected(rep.getOverwrite() == 1);
	        	// Must be set before doKeyAction runs at the end of this block, or the loaded
	        	// subject would be replaced by the default prefix plus the name.
	        	SubjectModified = true;
	        	jTextFieldSubject.setText(rep.getSubject());
				// Rebuilds the path display from the loaded directory, format and overwrite state.
				doKeyAction();
			}
			else {//If no config details are retrieved for this
				jTextFieldName.setText("");
				jTextAreaDescription.setText("");
				checkBoxListScheduleObjects.setItemsState(false);
				checkBoxListEmailObjects.setItemsState(false);
			}
		}
		catch (SQLException e) {
			e.printStackTrace();
		}
	}

	private void trafficEnforcementFilterCheck() {
		this.trafficEnforcementFilterCheckSuccess = false;
		if (checkBoxListTrafficEnforcementFilters.getSelectedItemCount() == 0) {
			if (checkBoxListTrafficEnforcementFilters.getItemCount() == 0) {
				this.ErrorMessage += "Configure Atleast One Traffic Enforcement Filter.";
			}
			else {
				this.ErrorMessage += "Atleast One Traffic Enforcement Filter Should Be Selected.";
			}
		}
		else {
			this.trafficEnforcementFilterCheckSuccess = true;
		}
	}

	private void trafficViewFilterCheck(){
		this.trafficViewFilterCheckSuccess = false;
		if (checkBoxListTrafficViewFilters.getSelectedItemCount() == 0) {
			if (checkBoxListTrafficViewFilters.getItemCount() == 0) {
				this.ErrorMessage += "Configure Atleast One Traffic View Filter.";
			}
			else {
				this.ErrorMessage += "Atleast One Traffic View Filter Shoeld Be Selected";
			}
		}
		else {
			this.trafficViewFilterCheckSuccess = true;
		}
	}

	private void attackFilterCheck(){
		this.attackFilterCheckSuccess = false;
		if (checkBoxListAttackFilters.getSelectedItemCount() == 0) {
			if(checkBoxListAttackFilters.getItemCount()==0){
				this.ErrorMessage += "Configure AtLeast One Attack Filter.";
			}
			else {
				this.ErrorMessage += "Atleast One Attack Filter Should Be Selected.";
			}
		}
		else {
			this.attackFilterCheckSuccess = true;
		}
	}
	/**
	 * This method initializes JComboBox
	 *
	 * @return the report format combo box
	 */
	private JComboBox getJComboBoxReportFormat() {
		if (jComboBoxReportFormat == null) {
			jComboBoxReportFormat = new JComboBox<>();
			jComboBoxReportFormat.setBounds(new java.awt.Rectangle(66, 26, 102, 22));
			// The selected index of this box is what is stored as ReportFormat.
			jComboBoxReportFormat.addItem("PDF");
		}
		return jComboBoxReportFormat;
	}
	/**
	 * This method initializes FileName
	 *
	 * @return the report file text field
	 */
	private JTextField getJTextFieldReportFile() {
		if (jTextFieldReportFile == null) {
			jTextFieldReportFile = new JTextField();
			// The path field cannot be typed into. It changes only through the name field, Browse
			// and Overwrite.
			jTextFieldReportFile.setEnabled(false);
			jTextFieldReportFile.setBounds(new java.awt.Rectangle(66, 54, 327, 20));
		}
		return jTextFieldReportFile;
	}
	/**
	 * This method initializes FileBrowse
	 *
	 * @return the browse button
	 */
	private JButton getJButtonBrowse() {
		if (jButtonBrowse == null) {
			jButtonBrowse = new JButton();
			jButtonBrowse.setText("Browse...");
			jButtonBrowse.setBounds(new java.awt.Rectangle(400, 54, 92, 20));
			jButtonBrowse.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// A chosen file replaces the base path, and Modified stops the name from being
					// appended. The display is refreshed even when the chooser was cancelled.
					String FileName = getFileName();
					if (FileName != null) {
						Directory = FileName.substring(0, FileName.lastIndexOf("."));
						Modified = true;
					}
					doKeyAction();
				}
			});
		}
		return jButtonBrowse;
	}
	/**
	 * Method helper for the file chooser event
	 *
	 * @return the choosen filename or null if cancel is executed or no file is choosed
	 */
	public String getFileName() {
 		String file = "";
 		jFileChooser.setMultiSelectionEnabled(false);
 		jFileChooser.setAcceptAllFileFilterUsed(false);
       	jFileChooser.setMultiSelectionEnabled(false);
       	IntotoFileFilter iff = new IntotoFileFilter("pdf", "Adobe PDF Files(*.pdf)");
       	jFileChooser.setFileFilter(iff);
       	int i = jFileChooser.showSaveDialog(this);

        if (i == JFileChooser.APPROVE_OPTION) {
        	file = jFileChooser.getSelectedFile().getAbsolutePath();
        	// A name with no "." gets ".pdf" added, e.g. "report" becomes "report.pdf". A name
        	// with any other extension, such as "report.txt", is refused with a message.
        	if (!file.endsWith(".pdf")) {
        		if (jFileChooser.getSelectedFile().getName().indexOf(".") != -1) {
        			new DialogOk(RuntimeVars.frameMain, "Save As", "Invalid file name", true).setVisible(true);
        			return null;
        		}
        		else {
        			file = file + ".pdf";
        		}
        	}
        	File newFile = new File(file);
        	// An existing file must be confirmed. Only a "YES" answer, in any case, returns the
        	// path; any other answer returns null.
        	if (newFile.exists()) {
            	DialogMsgBox dmm = new DialogMsgBox(RuntimeVars.frameMain, "Save As", file + " " + RuntimeVars.getNativeLangString("File_Already_Exists"), 771);
            	dmm.setVisible(true);
            	if (dmm.getButtonAction().equalsIgnoreCase("YES")) {
            		return file;
            	}
            	return null;
            }
        	return file;
        }
		return null;
	}

	/**
	 * This method initializes CheckBoxOverWrite
	 *
	 * @return the overwrite check box
	 */
	private JCheckBox getJCheckBoxOverwrite() {
		if (jCheckBoxOverwrite == null) {
			jCheckBoxOverwrite = new JCheckBox();
			// Overwrite is ticked by default, so a new report shows no timestamp suffix.
			jCheckBoxOverwrite.setSelected(true);
			jCheckBoxOverwrite.setBounds(new java.awt.Rectangle(63, 79, 114, 21));
			jCheckBoxOverwrite.setText("Overwrite File");
			// Toggling Overwrite adds or removes the "_<Timestamp>" suffix in the displayed path.
			jCheckBoxOverwrite.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					doOverwriteAction();
				}
			});
		}
		return jCheckBoxOverwrite;
	}
	/**
	 * This method is implementation of the file naming action when the user chooses the overwrite option for the file to be  oraganized
	 */
	protected void doOverwriteAction() {
		this.doKeyAction();
	}
	/**
	 * This method initializes DialogConfigureReportObject_Subject
	 *
	 * @return the subject panel
	 */
	private JPanel getJPanelSubject() {
		if (jPanelSubject == null) {
			jLabelSubject = new javax.swing.JLabel();
			jLabelSubject.setText("Subject: ");
			jLabelSubject.setEnabled(false);
			jLabelSubject.setFont(new java.awt.Font("Dialog", 1, 11));
			jPanelSubject = new JPanel();
			jPanelSubject.setLayout(new BorderLayout());
			// The width is 0 because the BorderLayout south slot stretches the panel to the full
			// width.
			jPanelSubject.setPreferredSize(new java.awt.Dimension(0, 20));
			jPanelSubject.add(jLabelSubject, BorderLayout.WEST);
			jPanelSubject.add(getJTextFieldSubject(), BorderLayout.CENTER);
		}
		return jPanelSubject;
	}
	/* This method initializes TextFieldSubject
	 * @return the subject text field
	 */
	private JTextField getJTextFieldSubject() {
		if (jTextFieldSubject == null) {
			jTextFieldSubject = new JTextField();
			jTextFieldSubject.setPreferredSize(new java.awt.Dimension(4, 20));
			jTextFieldSubject.setEnabled(false);
			// Default subject prefix. doKeyAction appends the report name to it.
			jTextFieldSubject.setText(RuntimeVars.getNativeLangString("DialogConfigureReportObject_jTextFieldSubject"));
		}
		return jTextFieldSubject;
	}
	/**
	 * This method initializes OutputDocumentPanel
	 *
	 * @return the output file panel
	 */
	private JPanel getJPanelOutputDocument() {
		if (jPanelOutputDocument == null) {
			jPanelOutputDocument = new JPanel();
			// Null layout: every child is placed by its own setBounds.
			jPanelOutputDocument.setLayout(null);
			jPanelOutputDocument.setBounds(new java.awt.Rectangle(16, 374, 510, 112));
			jPanelOutputDocument.setBorder(javax.swing.BorderFactory.createTitledBorder(
					javax.swing.BorderFactory.createLineBorder(java.awt.SystemColor.activeCaptionText,1),
					"Output File", 0,0,new java.awt.Font("Dialog", 1, 12), java.awt.Color.black));
			jPanelOutputDocument.add(jLabelSelectReportFormat, null);
			jPanelOutputDocument.add(jLabelSelectFile, null);
			jPanelOutputDocument.add(getJComboBoxReportFormat(), null);
			jPanelOutputDocument.add(getJTextFieldReportFile(), null);
			jPanelOutputDocument.add(getJCheckBoxOverwrite(), null);
			jPanelOutputDocument.add(getJButtonBrowse(), null);
		}
		return jPanelOutputDocument;
	}
	/**
	 * <p>Main method to display this JDialog</p>
	 */
	public static void main(String args[]) {
		// The dialog is created and shown on the event dispatch thread.
		java.awt.EventQueue.invokeLater(new Runnable() {
			public void run() {
				new DialogConfigureReportObject(null).setVisible(true);
			}
		});
	}

	void jButtonHelp_actionPerformed(ActionEvent e) {

    }
	//-------------------------------------------------------------------------------------------------------
	/**label for the report format box*/
	private JLabel jLabelSelectReportFormat = null;
	/** represents the box having the possible choices fo the report format associated with the reports on generation*/
	private JComboBox jComboBoxReportFormat = null;
	private JLabel jLabelSelectFile = null;
	/**represents the filename on which all the output report generated from this reports is generated*/
	private JTextField jTextFieldReportFile = null;
	private JButton jButtonBrowse = null;
	/**If the check cobox represents the overwrite status of the report,the output file of the report will be overwritten at each invocation of the
	 * report otherwise, the generated output file names will be unique due to the attachment of the timestamping to the output file name.*/
	private JCheckBox jCheckBoxOverwrite = null;
	private JPanel jPanelSubject = null;
	/**label for the email subject of the email to be sent*/
	private JLabel jLabelSubject = null;
	private JTextField jTextFieldSubject = null;
	/**represents the panel that groups the output file formatting attribures*/
	private JPanel jPanelOutputDocument = null;
	/**represents the help button of this dialog*/
	private JButton jButtonHelp = null;
}
