/*
 * Builds a dialog in which a report configuration is created, edited or cloned and then saved to
 * the database. The caller sets the static flags New, Edit or Clone and the static ReportID before
 * constructing it, and those values pick the mode. The constructor builds the component tree
 * through lazy getters, and those getters fill the filter, schedule and email-group combo boxes
 * from database queries. setBasicConfiguration then clears the fields or fills them from the
 * chosen reports row. The Ok button runs insertReportConfiguration, which turns the selected names
 * back into ids, writes an update or an insert, refreshes the owning PanelReports table and closes
 * the dialog.
 */
package com.belvibex.iips.gui;

import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.EmailGroups;
import com.belvibex.iips.db.ReportFilter;
import com.belvibex.iips.db.Reports;
import com.belvibex.iips.db.Schedules;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * Each getter builds its component on its first call only and returns the same instance
 * afterwards, so the order of the getter calls fixes when the database-backed lists are loaded.
 */
public class DialogConfigureReports extends JDialog {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JPanel jPanelNameAndDescription = null;
	private JPanel jPanelButtons = null;
	private JPanel jPanelReportOptions = null;
	private JPanel jPanelName = null;
	private JPanel jPanelDescription = null;
	/**
	 * Static, so the text field is created only once and then shared by every instance of this
	 * dialog; setBasicConfiguration resets or refills its text each time a dialog is built.
	 */
	public static JTextField jTextFieldName = null;
	/**
	 * Mode flags read by both setup and save; the caller sets them before construction, and the
	 * code never clears them.
	 */
	public static boolean New = false;
	public static boolean Edit = false;
	public static boolean Clone=false;
	/**
	 * Key of the report that is edited or cloned; insertReportConfiguration overwrites it with the
	 * newly assigned id after a New or Clone insert.
	 */
	public static int ReportID = 1;
	/**
	 * Copy of ReportID taken at construction, so the Edit update targets the row this dialog was
	 * opened for even if the static value changes later.
	 */
	private int RepID = 0;
	
	private JScrollPane jScrollPaneDescription = null;
	private JTextArea jTextAreaDescription = null;
	private JPanel jPanelFilters = null;
	private JPanel jPanelSchedules = null;
	private JPanel jPanelEmailGroups = null;
	private JLabel jLabelSelectFilter = null;
	private JComboBox jComboBoxAttackFilter = null;
	private JLabel jLabelSelectSchedule = null;
	private JComboBox jComboBoxSchedules = null;
	private JLabel jLabelSelectGroup = null;
	private JComboBox jComboBoxEmailGroups = null;
	private CommandButton commandButtonOk = null;
	private CommandButton commandButtonCancel = null;
	private JCheckBox jCheckBoxAutoSchedule = null;
	private JCheckBox jCheckBoxEMail = null;
	
	/**
	 * Lets the anonymous listeners and the save method reach the dialog instance to hide and
	 * dispose it.
	 */
	private DialogConfigureReports THIS=null;
	/**
	 * The reports panel whose table is refreshed after a successful save.
	 */
	private PanelReports adoptee=null;
	private JPanel jPanelAttackFilter = null;
	private JPanel jPanelTrafficViewFilter = null;
	private JPanel jPanelTrafficEnforcementFilter = null;
	private JLabel jLabelTAViewFilter = null;
	private JLabel jLabelTAEnforcement = null;
	private JComboBox jComboBoxTAView = null;
	private JComboBox jComboBoxTAEnforcement = null;
	/**
	 * Name used on save to look up an existing report; it holds the loaded name in Edit mode, the
	 * name with the suffix in Clone mode, and the typed name in New mode.
	 */
	String ReportNameForEdit="";
	/**
	 * Creates the dialog for the given reports panel.
	 */
	public DialogConfigureReports(PanelReports adoptee) {
		// The main frame becomes the owner, so the dialog stays tied to the application window.
		super(RuntimeVars.frameMain);
		THIS=this;
		THIS.adoptee=adoptee;
		// Captured before initialize and setBasicConfiguration run, so later writes to the static
		// ReportID do not change which row an Edit updates.
		RepID = ReportID;
		// Must run before setBasicConfiguration, because that method writes into combo boxes and
		// text fields that initialize creates and fills.
		initialize();
		setBasicConfiguration();
	}

	/**
	 * This method Sets whatever is required before being shown.
	 */
	private void setBasicConfiguration() {
		
		// The shared name field may still hold text from a previous dialog, so New mode clears it
		// along with the description.
		if(New){
			jTextFieldName.setText("");
			jTextAreaDescription.setText("");
		}
		
		// Edit and Clone both start from the stored row; they differ only in how the name is
		// handled afterwards.
		if (Edit || Clone) {
			Reports rep = new Reports();
			ReportFilter ref = new ReportFilter();
			Schedules sch = new Schedules();
			EmailGroups emails = new EmailGroups();
			// The query filters on the primary key, so the loop body runs at most once; if no row
			// matches, the fields keep their cleared or previous values.
			ResultSet r = rep.getResultSet("select * from reports where reportid=" + ReportID
					+ " order by reportid asc");
			if (r != null) {
				try {
					while (r.next()) {
						jTextFieldName.setText(r.getString("reportname"));
						jTextAreaDescription.setText(r.getString("reportdescription"));
						// Each stored id is turned back into a display name, because the combo
						// boxes list names, not ids.
						ref.retrieveByKey(r.getInt("AttackFilterId"));
						// If the name is not among the loaded items, JComboBox leaves the current
						// selection unchanged.
						jComboBoxAttackFilter.setSelectedItem(ref.getFilterName());
						ref.retrieveByKey(r.getInt("TrafficViewFilterId"));
						jComboBoxTAView.setSelectedItem(ref.getFilterName());
						ref.retrieveByKey(r.getInt("TrafficEnforcementFilterId"));
						jComboBoxTAEnforcement.setSelectedItem(ref.getFilterName());
						sch.retrieveByKey(r.getInt("ScheduleId"));
						jComboBoxSchedules.setSelectedItem(sch.getScheduleName());
						emails.retrieveByKey(r.getInt("EmailGroupId"));
						jComboBoxEmailGroups.setSelectedItem(emails.getEmailGroupName());
						// Calling setSelected fires the checkbox change listener, so the schedule
						// combo box becomes enabled exactly when the stored flag is 1; the same
						// happens for the email flag on the next line.
						jCheckBoxAutoSchedule.setSelected(r.getInt("AutoSchedule") == 1); // Database says-(1)CheckBox
																							// says(true)
						jCheckBoxEMail.setSelected(r.getInt("Email") == 1); // Database says-(1)CheckBox says(true)
					}
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
			// Remembering the original name lets the save step find the existing row even if the
			// user renames it.
			if(Edit){
				ReportNameForEdit=jTextFieldName.getText();
			}
			// The suffix keeps the clone's name apart from its source; for example, a report named
			// Daily is proposed as Daily-1.
			if(Clone){
				jTextFieldName.setText(jTextFieldName.getText()+"-1");
				ReportNameForEdit=jTextFieldName.getText();
			}
		}
		
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		this.setSize(457, 379);
		this.setTitle(RuntimeVars.getNativeLangString("DialogConfigureReports_title"));
		// Building the content pane triggers all the lazy getters, including the database loads
		// for the three filter lists, the schedules and the email groups.
		this.setContentPane(getJContentPane());
		GlobalOptions.ChangeDialogLocation(this);
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// The name and description sit at the top, the Ok and Cancel buttons at the bottom, and
		// the filter, schedule and email options fill the centre.
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(new BorderLayout());
			jContentPane.add(getJPanelNameAndDescription(), BorderLayout.NORTH);
			jContentPane.add(getJPanelButtons(), BorderLayout.SOUTH);
			jContentPane.add(getJPanelReportOptions(), BorderLayout.CENTER);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanelNameAndDescription
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelNameAndDescription() {
		if (jPanelNameAndDescription == null) {
			GridLayout gridLayout = new GridLayout();
			gridLayout.setRows(1);
			gridLayout.setColumns(2);
			jPanelNameAndDescription = new JPanel();
			jPanelNameAndDescription.setBounds(new Rectangle(0, 0, 449, 60));
			jPanelNameAndDescription.setPreferredSize(new Dimension(28, 60));
			jPanelNameAndDescription.setLayout(gridLayout);
			// The grid has one row and two columns, so the name and description panels share the
			// top strip equally.
			jPanelNameAndDescription.add(getJPanelName(), null);
			jPanelNameAndDescription.add(getJPanelDescription(), null);
		}
		return jPanelNameAndDescription;
	}

	/**
	 * This method initializes jPanelButtons
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelButtons() {
		if (jPanelButtons == null) {
			FlowLayout flowLayout = new FlowLayout();
			// Right alignment places Ok and Cancel at the right edge of the strip.
			flowLayout.setAlignment(FlowLayout.RIGHT);
			jPanelButtons = new JPanel();
			jPanelButtons.setLayout(flowLayout);
			jPanelButtons.add(getCommandButtonOk(), null);
			jPanelButtons.add(getCommandButtonCancel(), null);
		}
		return jPanelButtons;
	}

	/**
	 * This method initializes jPanelReportOptions
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelReportOptions() {
		if (jPanelReportOptions == null) {
			jPanelReportOptions = new JPanel();
			// The field was assigned on the line above, so this nested call returns the same panel
			// instead of recursing, and BoxLayout receives the panel it lays out.
			jPanelReportOptions.setLayout(new BoxLayout(getJPanelReportOptions(), BoxLayout.Y_AXIS));
			jPanelReportOptions.add(getJPanelFilters(), null);
			jPanelReportOptions.add(getJPanelSchedules(), null);
			jPanelReportOptions.add(getJPanelEmailGroups(), null);
		}
		return jPanelReportOptions;
	}

	/**
	 * This method initializes jPanelName
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelName() {
		if (jPanelName == null) {
			jPanelName = new JPanel();
			jPanelName.setLayout(new BorderLayout());
			jPanelName.setBorder(BorderFactory.createTitledBorder(
					BorderFactory.createLineBorder(SystemColor.controlShadow, 1), "Report Name",
					TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font(
							"Dialog", Font.BOLD, 12), Color.black));
			// Placing the field at NORTH keeps it one line tall inside the titled box.
			jPanelName.add(getJTextFieldName(), BorderLayout.NORTH);
		}
		return jPanelName;
	}

	/**
	 * This method initializes jPanelDescription
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelDescription() {
		if (jPanelDescription == null) {
			jPanelDescription = new JPanel();
			jPanelDescription.setLayout(new BorderLayout());
			jPanelDescription.setBorder(BorderFactory.createTitledBorder(
					BorderFactory.createLineBorder(SystemColor.controlShadow, 1), "Description",
					TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font(
							"Dialog", Font.BOLD, 12), Color.black));
			jPanelDescription.add(getJScrollPaneDescription(), BorderLayout.CENTER);
		}
		return jPanelDescription;
	}

	/**
	 * This method initializes jTextFieldName
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldName() {
		// Because the field is static, a later dialog skips creation here and reuses the field
		// that is already attached.
		if (jTextFieldName == null) {
			jTextFieldName = new JTextField();
			jTextFieldName.setText("");
		}
		return jTextFieldName;
	}

	/**
	 * This method initializes jScrollPaneDescription
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPaneDescription() {
		if (jScrollPaneDescription == null) {
			jScrollPaneDescription = new JScrollPane();
			jScrollPaneDescription.setViewportView(getJTextAreaDescription());
		}
		return jScrollPaneDescription;
	}

	/**
	 * This method initializes jTextAreaDescription
	 * 
	 * @return javax.swing.JTextArea
	 */
	private JTextArea getJTextAreaDescription() {
		if (jTextAreaDescription == null) {
			jTextAreaDescription = new JTextArea();
		}
		return jTextAreaDescription;
	}

	/**
	 * This method initializes jPanelFilters
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelFilters() {
		if (jPanelFilters == null) {
			GridLayout gridLayout1 = new GridLayout();
			gridLayout1.setRows(3);
			gridLayout1.setColumns(1);
			// This label is created here rather than in getJPanelAttackFilter, which adds it, so
			// it must exist before that getter runs on the next lines.
			jLabelSelectFilter = new JLabel();
			jLabelSelectFilter.setText("Attack Filter");
			jLabelSelectFilter.setPreferredSize(new Dimension(120, 25));
			jPanelFilters = new JPanel();
			jPanelFilters.setLayout(gridLayout1);
			jPanelFilters.setBorder(BorderFactory.createTitledBorder(
					BorderFactory.createLineBorder(SystemColor.controlShadow, 1), "Report Filter",
					TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font(
							"Dialog", Font.BOLD, 12), Color.black));
			// The three rows are filter panels whose getters create the attack, traffic view and
			// traffic enforcement combo boxes.
			jPanelFilters.add(getJPanelAttackFilter(), null);
			jPanelFilters.add(getJPanelTrafficViewFilter(), null);
			jPanelFilters.add(getJPanelTrafficEnforcementFilter(), null);
			// Runs only after the three panels above are added, because it fills combo boxes that
			// those getters create.
			loadFilters();
		}
		return jPanelFilters;
	}

	/**
	 * This method initializes jPanelSchedules
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelSchedules() {
		if (jPanelSchedules == null) {
			jLabelSelectSchedule = new JLabel();
			jLabelSelectSchedule.setText("Select Schedule");
			jLabelSelectSchedule.setPreferredSize(new Dimension(120, 25));
			jPanelSchedules = new JPanel();
			jPanelSchedules.setLayout(new BorderLayout());
			jPanelSchedules.setBorder(BorderFactory.createTitledBorder(
					BorderFactory.createLineBorder(SystemColor.controlShadow, 1), "Schedules",
					TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font(
							"Dialog", Font.BOLD, 12), Color.black));
			jPanelSchedules.add(jLabelSelectSchedule, BorderLayout.WEST);
			jPanelSchedules.add(getJComboBoxSchedules(), BorderLayout.CENTER);
			jPanelSchedules.add(getJCheckBoxAutoSchedule(), BorderLayout.NORTH);
		}
		return jPanelSchedules;
	}

	/**
	 * This method initializes jPanelEmailGroups
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelEmailGroups() {
		if (jPanelEmailGroups == null) {
			jLabelSelectGroup = new JLabel();
			jLabelSelectGroup.setText("Select EMail group");
			jLabelSelectGroup.setPreferredSize(new Dimension(120, 25));
			jPanelEmailGroups = new JPanel();
			jPanelEmailGroups.setLayout(new BorderLayout());
			jPanelEmailGroups.setBorder(BorderFactory.createTitledBorder(
					BorderFactory.createLineBorder(SystemColor.controlShadow, 1), "Email Groups",
					TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font(
							"Dialog", Font.BOLD, 12), Color.black));
			jPanelEmailGroups.add(jLabelSelectGroup, BorderLayout.WEST);
			jPanelEmailGroups.add(getJComboBoxEmailGroups(), BorderLayout.CENTER);
			jPanelEmailGroups.add(getJCheckBoxEMail(), BorderLayout.NORTH);
		}
		return jPanelEmailGroups;
	}
	
	/**
	 * This method initializes jComboBoxAttackFilter
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getJComboBoxAttackFilter() {
		if (jComboBoxAttackFilter == null) {
			jComboBoxAttackFilter = new JComboBox();
		}
		return jComboBoxAttackFilter;
	}

	/**
	 * This method sets all possible filter into respective Filter Comboboxes
	 * depending upon the type of the filter.
	 */
	private void loadFilters() {
		// Clearing first means a repeated call does not leave duplicate names in the lists.
		jComboBoxAttackFilter.removeAllItems();
		jComboBoxTAView.removeAllItems();
		jComboBoxTAEnforcement.removeAllItems();
		ReportFilter ref = new ReportFilter();
		ResultSet r = null;
		// Filter type 0 fills the attack filter list; types 1 and 2 below fill the traffic view
		// and traffic enforcement lists. Names are added in the order the query returns them, and
		// a null result set leaves that list empty.
		r = ref.getResultSet("select * from reportfilters where filtertype=0");
		if (r != null) {
			try {
				while (r.next()) {
					jComboBoxAttackFilter.addItem(r.getString("filtername"));
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		// populating Traffic Analyzer View Filters
		r = ref.getResultSet("select * from reportfilters where filtertype=1");
		if (r != null) {
			try {
				while (r.next()) {
					jComboBoxTAView.addItem(r.getString("filtername"));
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		// populating Traffic Analyzer Enforcement Filters
		r = ref.getResultSet("select * from reportfilters where filtertype=2");
		if (r != null) {
			try {
				while (r.next()) {
					jComboBoxTAEnforcement.addItem(r.getString("filtername"));
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * This method initializes jComboBoxSchedules
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getJComboBoxSchedules() {
		if (jComboBoxSchedules == null) {
			jComboBoxSchedules = new JComboBox();
			// Starts disabled; the Auto Schedule checkbox listener enables it only while that box
			// is ticked.
			jComboBoxSchedules.setEnabled(false);
			loadSchedules();
		}
		return jComboBoxSchedules;
	}
	
	/**
	 * This method sets all possible Schedules into their respective Combobox.
	 */
	private void loadSchedules() {
		// After the loop this holds the last schedule name read, or stays empty if there are no
		// rows.
		String name = "";
		jComboBoxSchedules.removeAllItems();
		Schedules sch = new Schedules();
		// The schedule list is filled once, when the combo box is first created.
		ResultSet r = sch.getResultSet("select * from schedules");
		if (r != null) {
			try {
				while (r.next()) {
					jComboBoxSchedules.addItem(name=r.getString("schedulename"));
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		if(Edit){
			jComboBoxAttackFilter.setSelectedItem(name);
		}if(Clone){
			jComboBoxAttackFilter.setSelectedItem(name);
		}
		
	}

	/**
	 * This method initializes jComboBoxEmailGroups
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getJComboBoxEmailGroups() {
		if (jComboBoxEmailGroups == null) {
			jComboBoxEmailGroups = new JComboBox();
			// Starts disabled; the EMail checkbox listener enables it only while that box is
			// ticked.
			jComboBoxEmailGroups.setEnabled(false);
			loadEmailGroups();
		}
		return jComboBoxEmailGroups;
	}
	
	/**
	 * This method sets the email group names into comboboxes.
	 */
	private void loadEmailGroups() {
		String name = "";
		jComboBoxEmailGroups.removeAll();
		EmailGroups emails = new EmailGroups();
		// The email group list is filled once, when the combo box is first created, in the order
		// the rows are returned.
		ResultSet r = emails.getResultSet("select * from emailgroups");
		if (r != null) {
			try {
				while (r.next()) {
					jComboBoxEmailGroups.addItem(name=r.getString("emailgroupname"));
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		if(Edit){
			jComboBoxAttackFilter.setSelectedItem(name);
		}if(Clone){
			jComboBoxAttackFilter.setSelectedItem(name);
		}
		
	}

	/**
	 * This method initializes commandButtonOk
	 * 
	 * @return com.belvibex.iips.gui.components.CommandButton
	 */
	private CommandButton getCommandButtonOk() {
		if (commandButtonOk == null) {
			commandButtonOk = new CommandButton();
			commandButtonOk.setText("Ok");
			commandButtonOk.setIcon(new ImageIcon(getClass().getResource(
					"/com/belvibex/iips/gui/images/button_ok.png")));
			// The listener delegates all validation, database writing and closing to
			// insertReportConfiguration; on any failure the dialog stays open.
			commandButtonOk.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					System.out.println("insertReportConfiguration();");
					insertReportConfiguration();
				}
			});
		}
		return commandButtonOk;
	}
	
	/**
	 * This method inserts the new report configuration or updates the 
	 * existing report configuration into the database.
	 */
	protected void insertReportConfiguration() {
		Reports rep = new Reports();
		ReportFilter ref = new ReportFilter();
		Schedules sch = new Schedules();
		EmailGroups emails = new EmailGroups();
		// Each id defaults to 1 and keeps that value whenever the matching name lookup below
		// fails, for example when a combo box has no selected item.
		int AttackFilterID = 1;
		int TrafficViewFilterID = 1;
		int TrafficEnforcementFilterID = 1;
		int ScheduleID = 1;
		int EmailGroupID = 1;
		try{
			System.out.println("ABBBBBBBBBBBBB "+jTextFieldName.getText());
			System.out.println(" edit = "+Edit);
			
			// In New mode the lookup name is only known at save time, so it is taken from the
			// field here.
			if(New){
				ReportNameForEdit=jTextFieldName.getText();
			}
			// An empty name stops the save before any lookup or write.
			if(!jTextFieldName.getText().equals("")){
				// retrieveByName on the shared ReportFilter object loads a filter by its name, and
				// getFilterID reads the id from whichever filter was loaded last, so each id is
				// read right after its own lookup.
				if (ref.retrieveByName((String) jComboBoxAttackFilter.getSelectedItem()))
					AttackFilterID = ref.getFilterID();
				if (ref.retrieveByName((String) jComboBoxTAView.getSelectedItem()))
					TrafficViewFilterID = ref.getFilterID();
				if (ref.retrieveByName((String) jComboBoxTAEnforcement.getSelectedItem()))
					TrafficEnforcementFilterID = ref.getFilterID();
				if (sch.retrieveByName((String) jComboBoxSchedules.getSelectedItem()))
					ScheduleID = sch.getScheduleID();
				if (emails.retrieveByName((String) jComboBoxEmailGroups.getSelectedItem()))
					EmailGroupID = emails.getEmailGroupID();
				// If a report with the lookup name exists, only an Edit may proceed; a New or
				// Clone with a taken name is refused in the else branch below.
				if(rep.retrieveByName(ReportNameForEdit)){
					if(Edit){
						System.out.println("update reports set " +
								"reportname='"+jTextFieldName.getText()+"'," +
								"reportdescription='"+jTextAreaDescription.getText()+"'," +
								"attackfilterid="+AttackFilterID+"," +
								"trafficviewfilterid="+TrafficViewFilterID+"," +
								"trafficenforcementfilterid="+TrafficEnforcementFilterID+"," +
								"scheduleid="+ScheduleID+"," +
								"emailgroupid="+EmailGroupID+"," +
								"autoschedule="+(jCheckBoxAutoSchedule.isSelected()?1:0)+"," +
								"email="+(jCheckBoxEMail.isSelected()?1:0)+" " +
								"where reportid="+RepID);
					// single quotes are doubled so the texts stay inside their SQL literals
					rep.doUpdateQuery("update reports set " +
							"reportname='"+jTextFieldName.getText().replace("'", "''")+"'," +
							"reportdescription='"+jTextAreaDescription.getText().replace("'", "''")+"'," +
							"attackfilterid="+AttackFilterID+"," +
							"trafficviewfilterid="+TrafficViewFilterID+"," +
							"trafficenforcementfilterid="+TrafficEnforcementFilterID+"," +
							"scheduleid="+ScheduleID+"," +
							"emailgroupid="+EmailGroupID+"," +
							"autoschedule="+(jCheckBoxAutoSchedule.isSelected()?1:0)+"," +
							"email="+(jCheckBoxEMail.isSelected()?1:0)+" " +
							"where reportid="+RepID);
						// The table refreshes before the dialog closes, so the owning panel shows
						// the new values at once.
						adoptee.updateTable();
						THIS.setVisible(false);
						THIS.dispose();
					}else{
						// DialogOk is shown modally with the true argument, so the message is
						// dismissed before this dialog is shown again for a new name.
						new DialogOk(RuntimeVars.frameMain, "Information", "Report Name Already Exists. Enter New Name.", true).setVisible(true);
						THIS.setVisible(true);
					}
				}else{
					// In Edit mode this branch runs when the lookup name is no longer found; it
					// writes nothing but still refreshes the table and closes.
					if(New||Clone){
					// The new id is stored in the static ReportID, so later dialogs opened without
					// resetting it see this value.
					ReportID =  rep.getNextId(); 
					// The values are positional, so their order must match the column order of the
					// reports table. Apart from the name, description, the five ids and the two
					// checkbox flags, the fixed values are written exactly as given, and both
					// texts have their single quotes doubled.
					rep.doUpdateQuery("insert into reports values("+ReportID+"," 
							+"'"+jTextFieldName.getText().replace("'", "''")+"',"
							+"'"+jTextAreaDescription.getText().replace("'", "''")+"',"
							+0+","
							+AttackFilterID+","
							+TrafficViewFilterID+","
							+TrafficEnforcementFilterID+","
							+ScheduleID+","
							+EmailGroupID+","
							+"null"+","
							+0+","
							+30+","
							+(jCheckBoxAutoSchedule.isSelected()?1:0)+","
							+(jCheckBoxEMail.isSelected()?1:0)+")");
					}
					adoptee.updateTable();
					THIS.setVisible(false);
					THIS.dispose();
				}
			}else{
				// Showing the dialog again after the modal message leaves the user's other entries
				// in place for correction.
				new DialogOk(RuntimeVars.frameMain, "Information", "Name Cannot Be Empty", true).setVisible(true);
				THIS.setVisible(true);
			}
		}catch(Exception e){
			e.printStackTrace();
			new DialogOk(RuntimeVars.frameMain, "Error", "Report Could Not Be Saved", true).setVisible(true);
		}
	}

	/**
	 * this method Checks if (parameter)name has a possible dublicate in database
	 * i.e. if the name already exists.
	 * */
	@SuppressWarnings("unused")
	private boolean notDuplicate(String name, Reports rep) {
		boolean flag=false;
		ResultSet r = rep.getResultSet("select * from reports where reportname = '"+name+"'");
		if(r==null){
			flag = true;
		}
		return flag;
	}

	/**
	 * This method initializes commandButtonCancel
	 * 
	 * @return com.belvibex.iips.gui.components.CommandButton
	 */
	private CommandButton getCommandButtonCancel() {
		if (commandButtonCancel == null) {
			commandButtonCancel = new CommandButton();
			commandButtonCancel.setText("Cancel");
			commandButtonCancel.setIcon(new ImageIcon(getClass().getResource(
					"/com/belvibex/iips/gui/images/button_cancel.png")));
			// Cancel discards the entries without writing anything to the database.
			commandButtonCancel.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					THIS.setVisible(false);
					THIS.dispose();
				}
			});
		}
		return commandButtonCancel;
	}

	/**
	 * This method initializes jCheckBoxAutoSchedule
	 * 
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getJCheckBoxAutoSchedule() {
		if (jCheckBoxAutoSchedule == null) {
			jCheckBoxAutoSchedule = new JCheckBox();
			jCheckBoxAutoSchedule.setText("Auto Schedule");
			// The listener fires whenever the checkbox state changes, including programmatic
			// setSelected calls in setBasicConfiguration, so the combo box's enabled state always
			// follows the box.
			jCheckBoxAutoSchedule.addChangeListener(new javax.swing.event.ChangeListener() {
				public void stateChanged(javax.swing.event.ChangeEvent e) {
					jComboBoxSchedules.setEnabled(jCheckBoxAutoSchedule.isSelected());
				}
			});
		}
		return jCheckBoxAutoSchedule;
	}

	/**
	 * This method initializes jCheckBoxEMail
	 * 
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getJCheckBoxEMail() {
		if (jCheckBoxEMail == null) {
			jCheckBoxEMail = new JCheckBox();
			jCheckBoxEMail.setText("EMail");
			// Works the same way as the Auto Schedule box, but controls whether the email group
			// combo box is enabled.
			jCheckBoxEMail.addChangeListener(new javax.swing.event.ChangeListener() {
				public void stateChanged(javax.swing.event.ChangeEvent e) {
					jComboBoxEmailGroups.setEnabled(jCheckBoxEMail.isSelected());
				}
			});
		}
		return jCheckBoxEMail;
	}

	/**
	 * This method initializes jPanelAttackFilter
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelAttackFilter() {
		if (jPanelAttackFilter == null) {
			jPanelAttackFilter = new JPanel();
			jPanelAttackFilter.setLayout(new BorderLayout());
			// Relies on getJPanelFilters having created jLabelSelectFilter before this getter is
			// called.
			jPanelAttackFilter.add(jLabelSelectFilter, BorderLayout.WEST);
			jPanelAttackFilter.add(getJComboBoxAttackFilter(), BorderLayout.CENTER);
		}
		return jPanelAttackFilter;
	}

	/**
	 * This method initializes jPanelTrafficViewFilter
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelTrafficViewFilter() {
		if (jPanelTrafficViewFilter == null) {
			jLabelTAViewFilter = new JLabel();
			jLabelTAViewFilter.setText("Traffic View Filter");
			jLabelTAViewFilter.setPreferredSize(new Dimension(120, 25));
			jPanelTrafficViewFilter = new JPanel();
			jPanelTrafficViewFilter.setLayout(new BorderLayout());
			jPanelTrafficViewFilter.add(jLabelTAViewFilter, BorderLayout.WEST);
			jPanelTrafficViewFilter.add(getJComboBoxTAView(), BorderLayout.CENTER);
		}
		return jPanelTrafficViewFilter;
	}

	/**
	 * This method initializes jPanelTrafficEnforcementFilter
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelTrafficEnforcementFilter() {
		if (jPanelTrafficEnforcementFilter == null) {
			jLabelTAEnforcement = new JLabel();
			jLabelTAEnforcement.setText("Traffic Enforcement");
			jLabelTAEnforcement.setPreferredSize(new Dimension(120, 25));
			jPanelTrafficEnforcementFilter = new JPanel();
			jPanelTrafficEnforcementFilter.setLayout(new BorderLayout());
			jPanelTrafficEnforcementFilter.add(jLabelTAEnforcement, BorderLayout.WEST);
			jPanelTrafficEnforcementFilter.add(getJComboBoxTAEnforcement(), BorderLayout.CENTER);
		}
		return jPanelTrafficEnforcementFilter;
	}

	/**
	 * This method initializes jComboBoxTAView
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getJComboBoxTAView() {
		if (jComboBoxTAView == null) {
			jComboBoxTAView = new JComboBox();
		}
		return jComboBoxTAView;
	}

	/**
	 * This method initializes jComboBoxTAEnforcement
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getJComboBoxTAEnforcement() {
		// The combo box starts empty; loadFilters fills it with the type 2 filter names once
		// getJPanelFilters has added its panel.
		if (jComboBoxTAEnforcement == null) {
			jComboBoxTAEnforcement = new JComboBox();
		}
		return jComboBoxTAEnforcement;
	}

}
