/*
 * Walks the operator through four card pages, switched by Back and Next, that configure the
 * console on first run. The database page writes connection settings into the global properties,
 * saves them and tries a connection; the state of the shared connection manager decides whether
 * Next can leave that page. The sensor page reloads its panel on each visit. The signature page
 * runs an update on a worker thread that shares this dialog's progress bar, text pane and buttons.
 * Finished checks and stores the login credentials; Cancel and window closing share one path, and
 * both paths clear the global setup flag before disposing.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DatabaseDefaults;
import com.belvibex.iips.db.DbGlobal;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.util.UpdateRules;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * First-run setup of the console: database, sensors, signatures and the login. While it is open
 * RuntimeVars.setupWiz is set. Cancel or closing the window sets canceled.
 */
public class DialogWizard extends JDialog {

	/**
	 * Set to true only by the cancel path; it stays false when Finished closes the dialog.
	 */
	public boolean canceled = false;

	// pages in the order Back and Next walk them
	static final String[] pages = { "Database", "Sensors", "Signatures", "Login" };
	/**
	 * Index into pages of the card on show, kept in step by showPage and read by Back, Next and
	 * the database test.
	 */
	int currentPage = 0;

	JPanel panel1 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	CardLayout cardLayout1 = new CardLayout();
	JPanel jPanelPages = new JPanel();
	JPanel jPanelButtons = new JPanel();
	FlowLayout flowLayout1 = new FlowLayout();
	CommandButton jButtonBack = new CommandButton();
	CommandButton jButtonNext = new CommandButton();
	CommandButton jButtonFinished = new CommandButton();
	CommandButton jButtonCancel = new CommandButton();

	JPanel jPanelDatabase = new JPanel();
	XYLayout xYLayout1 = new XYLayout();
	JLabel jLabelDBInfo = new JLabel();
	JLabel jLabelDBType = new JLabel();
	/**
	 * Items are the strings from DatabaseDefaults.getTypes(); loadProperties selects by the stored
	 * string and the test handler casts the selection back to String.
	 */
	JComboBox jComboBoxDBType = new JComboBox<String>(DatabaseDefaults.getTypes());
	JLabel jLabelServer = new JLabel();
	JTextField jTextFieldServer = new JTextField();
	JLabel jLabelPort = new JLabel();
	JTextField jTextFieldPort = new JTextField();
	JLabel jLabelDBName = new JLabel();
	JTextField jTextFieldDBName = new JTextField();
	JLabel jLabelUsername = new JLabel();
	JTextField jTextFieldUsername = new JTextField();
	JLabel jLabelPassword = new JLabel();
	JPasswordField jPasswordDB = new JPasswordField();
	CommandButton jButtonDatabaseTest = new CommandButton();
	JLabel jLabelDBStatus = new JLabel();

	JPanel jPanelSensors = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel jPanelSensorButtons = new JPanel();
	FlowLayout flowLayout2 = new FlowLayout();
	JLabel jLabelSensorInfo = new JLabel();
	CommandButton jButtonRefresh = new CommandButton();
	/**
	 * Reloaded by showPage whenever the Sensors card is shown and by the Refresh button.
	 */
	PanelSensor panelSensor = new PanelSensor(true);

	JPanel jPanelSignatures = new JPanel();
	XYLayout xYLayout2 = new XYLayout();
	JLabel jLabelSigInfo = new JLabel();
	/**
	 * This bar and the text pane below are handed to UpdateRules.startUpdate, which fills them
	 * from the update worker thread.
	 */
	JProgressBar jProgressBar1 = new JProgressBar();
	JScrollPane jScrollPane1 = new JScrollPane();
	JTextPane jTextPane1 = new JTextPane();
	CommandButton jButtonUpdate = new CommandButton();
	CommandButton jButtonUpdateLocally = new CommandButton();

	JPanel jPanelLogin = new JPanel();
	XYLayout xYLayout3 = new XYLayout();
	JLabel jLabelLoginInfo = new JLabel();
	JLabel jLabelLoginName = new JLabel();
	JTextField jTextFieldLoginName = new JTextField();
	JLabel jLabelLoginPassword = new JLabel();
	JPasswordField jPasswordFieldPassword = new JPasswordField();
	JLabel jLabelRetype = new JLabel();
	JPasswordField jPasswordFieldRetype = new JPasswordField();

	/**
	 * The global setup flag is raised before the pages are built. The order matters:
	 * loadProperties fires the type combo's listener, so the combo must be wired first.
	 * showPage(0) then sets the button states, and pack comes last so it sees the finished pages.
	 * Any exception is only printed, and the dialog is still returned.
	 */
	public DialogWizard(Frame owner, String title, boolean modal) {
		super(owner, title, modal);
		RuntimeVars.setupWiz = true;
		try {
			jbInit();
			loadProperties();
			showPage(0);
			pack();
			GlobalOptions.ChangeDialogLocation(this);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		panel1.setLayout(borderLayout1);
		// The frame's own close is disabled so that the window adapter sends closing through the
		// cancel handler, which sets canceled and clears the setup flag before disposing.
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		addWindowListener(new DialogWizard_this_windowAdapter(this));
		jPanelPages.setLayout(cardLayout1);
		// Fixes the size of the card area that pack sizes the dialog around; the pages place their
		// parts at fixed pixel positions.
		jPanelPages.setPreferredSize(new Dimension(700, 560));
		jPanelButtons.setLayout(flowLayout1);
		flowLayout1.setAlignment(FlowLayout.RIGHT);

		jButtonBack.setText(RuntimeVars.getNativeLangString("DialogWizard_jButtonBack_Text"));
		jButtonBack.addActionListener(new DialogWizard_jButtonBack_actionAdapter(this));
		jButtonNext.setText(RuntimeVars.getNativeLangString("DialogWizard_jButtonNext_Text"));
		jButtonNext.addActionListener(new DialogWizard_jButtonNext_actionAdapter(this));
		jButtonFinished.setText(RuntimeVars.getNativeLangString("DialogWizard_jButtonFinished_Text"));
		jButtonFinished.setIcon(new ImageIcon(DialogWizard.class.getResource(RuntimeVars.getNativeLangString("jButtonOk_Icon"))));
		jButtonFinished.addActionListener(new DialogWizard_jButtonFinished_actionAdapter(this));
		jButtonCancel.setText(RuntimeVars.getNativeLangString("jButtonCancel_Text"));
		jButtonCancel.setIcon(new ImageIcon(DialogWizard.class.getResource(RuntimeVars.getNativeLangString("jButtonCancel_Icon"))));
		jButtonCancel.addActionListener(new DialogWizard_jButtonCancel_actionAdapter(this));

		// database page
		jPanelDatabase.setLayout(xYLayout1);
		jLabelDBInfo.setText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogWizard_jLabelDBInfo_Text") + RuntimeVars.endHtmlTag);
		jLabelDBType.setText(RuntimeVars.getNativeLangString("DialogWizard_jLabelDBType_Text"));
		jLabelServer.setText(RuntimeVars.getNativeLangString("DialogWizard_jLabelServer_Text"));
		jLabelPort.setText(RuntimeVars.getNativeLangString("DialogWizard_jLabelPort_Text"));
		jLabelDBName.setText(RuntimeVars.getNativeLangString("DialogWizard_jLabelDBName_Text"));
		jLabelUsername.setText(RuntimeVars.getNativeLangString("DialogWizard_jLabelUsername_Text"));
		jLabelPassword.setText(RuntimeVars.getNativeLangString("DialogWizard_jLabelPassword_Text"));
		// Wired here, before loadProperties runs, so selecting the stored type also writes that
		// type's default port.
		jComboBoxDBType.addActionListener(new DialogWizard_jComboBoxDBType_actionAdapter(this));
		// One listener type serves all five connection fields, but its handler acts only on the
		// database name field.
		jTextFieldServer.addKeyListener(new DialogWizard_jTextField_keyAdapter(this));
		jTextFieldPort.addKeyListener(new DialogWizard_jTextField_keyAdapter(this));
		jTextFieldDBName.addKeyListener(new DialogWizard_jTextField_keyAdapter(this));
		jTextFieldUsername.addKeyListener(new DialogWizard_jTextField_keyAdapter(this));
		jPasswordDB.addKeyListener(new DialogWizard_jTextField_keyAdapter(this));
		jButtonDatabaseTest.setText(RuntimeVars.getNativeLangString("DialogWizard_jButtonDatabaseTest_Text"));
		jButtonDatabaseTest.setToolTipText(RuntimeVars.getNativeLangString("DialogWizard_jButtonDatabaseTest_ToolTipText"));
		jButtonDatabaseTest.addActionListener(new DialogWizard_jButtonDatabaseTest_actionAdapter(this));
		jPanelDatabase.add(jLabelDBInfo, new XYConstraints(20, 10, 600, 60));
		jPanelDatabase.add(jLabelDBType, new XYConstraints(40, 82, 150, 22));
		jPanelDatabase.add(jComboBoxDBType, new XYConstraints(200, 82, 194, 22));
		jPanelDatabase.add(jLabelServer, new XYConstraints(40, 114, 150, 22));
		jPanelDatabase.add(jTextFieldServer, new XYConstraints(200, 114, 193, 24));
		jPanelDatabase.add(jLabelPort, new XYConstraints(40, 146, 150, 22));
		jPanelDatabase.add(jTextFieldPort, new XYConstraints(200, 146, 73, 24));
		jPanelDatabase.add(jLabelDBName, new XYConstraints(40, 178, 150, 22));
		jPanelDatabase.add(jTextFieldDBName, new XYConstraints(200, 178, 193, 24));
		jPanelDatabase.add(jLabelUsername, new XYConstraints(40, 210, 150, 22));
		jPanelDatabase.add(jTextFieldUsername, new XYConstraints(200, 210, 193, 24));
		jPanelDatabase.add(jLabelPassword, new XYConstraints(40, 242, 150, 22));
		jPanelDatabase.add(jPasswordDB, new XYConstraints(200, 242, 193, 24));
		jPanelDatabase.add(jButtonDatabaseTest, new XYConstraints(200, 282, -1, -1));
		jPanelDatabase.add(jLabelDBStatus, new XYConstraints(40, 320, 580, 40));

		// sensor page: the sensor panel adds sensors and loads their licences
		jPanelSensors.setLayout(borderLayout2);
		jPanelSensorButtons.setLayout(flowLayout2);
		flowLayout2.setAlignment(FlowLayout.RIGHT);
		jLabelSensorInfo.setText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogWizard_jLabelSensorInfo_Text") + RuntimeVars.endHtmlTag);
		jButtonRefresh.setText(RuntimeVars.getNativeLangString("jButtonRefresh_Text"));
		jButtonRefresh.setIcon(new ImageIcon(DialogWizard.class.getResource(RuntimeVars.getNativeLangString("jButtonRefresh_Icon"))));
		jButtonRefresh.addActionListener(new DialogWizard_jButtonRefresh_actionAdapter(this));
		jPanelSensorButtons.add(jLabelSensorInfo, null);
		jPanelSensorButtons.add(jButtonRefresh, null);
		jPanelSensors.add(jPanelSensorButtons, BorderLayout.NORTH);
		jPanelSensors.add(panelSensor, BorderLayout.CENTER);

		// signature page
		jPanelSignatures.setLayout(xYLayout2);
		jLabelSigInfo.setText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogWizard_jLabelSigInfo_Text") + RuntimeVars.endHtmlTag);
		jProgressBar1.setStringPainted(true);
		jProgressBar1.setString("");
		jTextPane1.setEditable(false);
		jScrollPane1.getViewport().add(jTextPane1, null);
		jButtonUpdate.setText(RuntimeVars.getNativeLangString("CC_Update_Now"));
		jButtonUpdate.addActionListener(new DialogWizard_jButtonUpdate_actionAdapter(this));
		jButtonUpdateLocally.setText(RuntimeVars.getNativeLangString("PanelUpdate_jButtonUpdateLocally_Text"));
		jButtonUpdateLocally.setToolTipText(RuntimeVars.getNativeLangString("PanelUpdate_jButtonUpdateLocally_ToolTipText"));
		jButtonUpdateLocally.addActionListener(new DialogWizard_jButtonUpdateLocally_actionAdapter(this));
		jPanelSignatures.add(jLabelSigInfo, new XYConstraints(20, 10, 600, 60));
		jPanelSignatures.add(jProgressBar1, new XYConstraints(20, 80, 660, 22));
		jPanelSignatures.add(jScrollPane1, new XYConstraints(20, 112, 660, 330));
		jPanelSignatures.add(jButtonUpdate, new XYConstraints(440, 455, -1, -1));
		jPanelSignatures.add(jButtonUpdateLocally, new XYConstraints(565, 455, -1, -1));

		// login page: the name and password DialogLogin asks for
		jPanelLogin.setLayout(xYLayout3);
		jLabelLoginInfo.setText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogWizard_jLabelLoginInfo_Text") + RuntimeVars.endHtmlTag);
		jLabelLoginName.setText(RuntimeVars.getNativeLangString("DialogWizard_jLabelLoginName_Text"));
		jLabelLoginPassword.setText(RuntimeVars.getNativeLangString("DialogWizard_jLabelLoginPassword_Text"));
		jLabelRetype.setText(RuntimeVars.getNativeLangString("DialogWizard_jLabelRetype_Text"));
		jPanelLogin.add(jLabelLoginInfo, new XYConstraints(20, 10, 600, 60));
		jPanelLogin.add(jLabelLoginName, new XYConstraints(40, 90, 150, 24));
		jPanelLogin.add(jTextFieldLoginName, new XYConstraints(200, 90, 193, 24));
		jPanelLogin.add(jLabelLoginPassword, new XYConstraints(40, 122, 150, 24));
		jPanelLogin.add(jPasswordFieldPassword, new XYConstraints(200, 122, 193, 24));
		jPanelLogin.add(jLabelRetype, new XYConstraints(40, 154, 150, 24));
		jPanelLogin.add(jPasswordFieldRetype, new XYConstraints(200, 154, 193, 24));

		// Cards are registered under the names in pages, and showPage shows them by these same
		// names, so the array and these four calls must stay aligned.
		jPanelPages.add(jPanelDatabase, pages[0]);
		jPanelPages.add(jPanelSensors, pages[1]);
		jPanelPages.add(jPanelSignatures, pages[2]);
		jPanelPages.add(jPanelLogin, pages[3]);
		jPanelButtons.add(jButtonBack, null);
		jPanelButtons.add(jButtonNext, null);
		jPanelButtons.add(jButtonFinished, null);
		jPanelButtons.add(jButtonCancel, null);
		panel1.add(jPanelPages, BorderLayout.CENTER);
		panel1.add(jPanelButtons, BorderLayout.SOUTH);
		getContentPane().add(panel1);
	}

	/**
	 * The type is set before the port, so the stored port replaces the one the type combo writes.
	 */
	void loadProperties() {
		// For example, a stored type of mySQL fires the combo listener, which writes 3306, and the
		// next line then writes the stored port over it. With no stored port, the field gets 5432
		// whatever the type. A stored type that is not among the combo items leaves the selection
		// unchanged and fires nothing.
		jComboBoxDBType.setSelectedItem(GlobalOptions.GlobalProp.getProperty("DatabaseType", "pgSQL"));
		jTextFieldServer.setText(GlobalOptions.GlobalProp.getProperty("DatabaseIP", "127.0.0.1"));
		jTextFieldPort.setText(GlobalOptions.GlobalProp.getProperty("DatabasePort", "5432"));
		jTextFieldDBName.setText(GlobalOptions.GlobalProp.getProperty("DatabaseName", "igwlog_2"));
		jTextFieldUsername.setText(GlobalOptions.GlobalProp.getProperty("DatabaseUsername", "dbadmin"));
		jPasswordDB.setText(GlobalOptions.GlobalProp.getProperty("DatabasePassword", "changeme"));
		jTextFieldLoginName.setText(GlobalOptions.GlobalProp.getProperty("intoto.username", "iips"));
	}

	/**
	 * The sensor page needs the database, so Next leaves the first page only once a connection
	 * exists. The sensor list is read again each time its page is shown.
	 */
	void showPage(int page) {
		currentPage = page;
		// The card is switched before the buttons are recomputed, and currentPage is updated first
		// so later Back or Next steps count from the new page.
		cardLayout1.show(jPanelPages, pages[page]);
		// Reloading on every visit picks up sensors added since the last time this page was shown.
		if (pages[page].equals("Sensors"))
			panelSensor.LoadData();
		// For example, page 0 with no connection disables Back, Next and Finished. Page 0 after a
		// successful test enables only Next. Pages 1 and 2 enable Back and Next. Page 3 disables
		// Next and enables Finished.
		jButtonBack.setEnabled(page > 0);
		jButtonNext.setEnabled(page < pages.length - 1 && (page > 0 || DbGlobal.cm != null));
		jButtonFinished.setEnabled(page == pages.length - 1);
	}

	void jButtonBack_actionPerformed(ActionEvent e) {
		// Guards against stepping below the first card if the handler is called while Back is
		// still enabled.
		if (currentPage > 0)
			showPage(currentPage - 1);
	}

	// the console is built as the log viewer, whose pages are the ones above
	void jButtonNext_actionPerformed(ActionEvent e) {
		jButtonNext_actionPerformed_LV(e);
	}

	void jButtonNext_actionPerformed_LV(ActionEvent e) {
		// Stops at the last card, so Next on the Login page does nothing.
		if (currentPage < pages.length - 1)
			showPage(currentPage + 1);
	}

	/**
	 * Stores the database settings as DialogGetDBInfo does and saves them, creates the database
	 * when it is missing, then connects to it.
	 */
	void jButtonDatabaseTest_actionPerformed(ActionEvent e) {
		// Each field is trimmed before storing. The driver and URL below are then built from these
		// stored values, not from the raw text.
		GlobalOptions.GlobalProp.setProperty("DatabaseType", (String) jComboBoxDBType.getSelectedItem());
		GlobalOptions.GlobalProp.setProperty("DatabaseIP", jTextFieldServer.getText().trim());
		GlobalOptions.GlobalProp.setProperty("DatabasePort", jTextFieldPort.getText().trim());
		GlobalOptions.GlobalProp.setProperty("DatabaseName", jTextFieldDBName.getText().trim());
		GlobalOptions.GlobalProp.setProperty("DatabaseUsername", jTextFieldUsername.getText().trim());
		GlobalOptions.GlobalProp.setProperty("DatabasePassword", new String(jPasswordDB.getPassword()).trim());
		GlobalOptions.GlobalProp.setProperty("DatabaseDriver", DatabaseDefaults.getClass(GlobalOptions.GlobalProp.getProperty("DatabaseType")));
		// The URL is derived from type, server, port and name together, so a change to any one of
		// them on this page changes the URL.
		GlobalOptions.GlobalProp.setProperty("DatabaseURL", DatabaseDefaults.getURL(GlobalOptions.GlobalProp.getProperty("DatabaseType"), GlobalOptions.GlobalProp.getProperty("DatabaseIP"), GlobalOptions.GlobalProp.getProperty("DatabasePort"), GlobalOptions.GlobalProp.getProperty("DatabaseName")));
		// Saved before the connection attempt, so the entered settings persist even when the test
		// fails.
		GlobalOptions.saveProperties();
		GlobalOptions.GlobalLog.info("ConnectDatabaseURL : " + GlobalOptions.GlobalProp.getProperty("DatabaseURL"));

		RuntimeVars.setBusyCursor();
		// Runs before the connect attempt, so a database created by it can be reached by the
		// connection below.
		RuntimeVars.checkDatabase();
		// A test connection: a failure ends here and shows in the status.
		RuntimeVars.performingTestDBConnection = true;
		// Success needs both a true return and a live connection manager; either one alone shows
		// the failure message.
		boolean connected = RuntimeVars.connectToDatabase() && DbGlobal.cm != null;
		RuntimeVars.performingTestDBConnection = false;
		if (connected) {
			// The test marker is stored and saved only on success; a failed test leaves any
			// earlier value in place.
			GlobalOptions.GlobalProp.setProperty("DatabaseTest", "yes");
			GlobalOptions.saveProperties();
			jLabelDBStatus.setText(RuntimeVars.getNativeLangString("DialogWizard_Database_Connected"));
		}
		else {
			jLabelDBStatus.setText(RuntimeVars.getNativeLangString("DialogWizard_Database_Failed"));
		}
		RuntimeVars.setDefaultCursor();
		// Redisplays the same page only to recompute the buttons, so Next becomes enabled once
		// DbGlobal.cm is set.
		showPage(currentPage);
	}

	void jComboBoxDBType_actionPerformed(ActionEvent e) {
		// Only these two types change the port; any other type leaves the field text as it is.
		if (jComboBoxDBType.getSelectedItem().equals("mySQL"))
			jTextFieldPort.setText("3306");
		else if (jComboBoxDBType.getSelectedItem().equals("pgSQL"))
			jTextFieldPort.setText("5432");
	}

	// pressed, released and typed all come here; database names are kept in lower case
	void jTextField_keyPressed(KeyEvent e) {
		// The whole field is lowercased whenever an upper-case character arrives. For example,
		// typing A after "log" ends with the field in lower case once the text holds the new
		// character.
		if (e.getSource() == jTextFieldDBName && Character.isUpperCase(e.getKeyChar()))
			jTextFieldDBName.setText(jTextFieldDBName.getText().toLowerCase());
	}

	void jButtonRefresh_actionPerformed(ActionEvent e) {
		panelSensor.LoadData();
	}

	/**
	 * Updates the signatures from the signature server, as the signature updater's Update Now
	 * does. Refused while no sensor holds a valid licence.
	 */
	void jButtonUpdate_actionPerformed(ActionEvent e) {
		// With licensing on and no valid licence, the dialog shows a message and no update starts,
		// even when the button reads Stop.
		if (RuntimeVars.withLic && !UpdateRules.GetLicenseStatus()) {
			new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("UpdateRules_No_License_Title"), RuntimeVars.getNativeLangString("UpdateRules_No_License_Msg"), true).setVisible(true);
			return;
		}
		// When the button already reads Stop, a second click only raises the shared interrupt flag
		// and restores the label; the running worker is left to notice the flag.
		if (jButtonUpdate.getText().equalsIgnoreCase("Stop")) {
			UpdateRules.interrupted = true;
			jButtonUpdate.setText(RuntimeVars.getNativeLangString("CC_Update_Now"));
			return;
		}
		// The file-based update is disabled so that only one update runs at a time; the worker
		// re-enables it.
		jButtonUpdateLocally.setEnabled(false);
		Thread th = new Thread(new Runnable() {
			public void run() {
				// The false argument selects the server source here; the local handler passes
				// true. The call blocks this worker thread, not the event thread.
				boolean updateReqFlag = UpdateRules.startUpdate(jProgressBar1, jTextPane1, jButtonUpdate, false);
				// The buttons are restored on the event thread because Swing components are being
				// touched from the worker.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						jButtonUpdate.setText(RuntimeVars.getNativeLangString("CC_Update_Now"));
						jButtonUpdate.setEnabled(true);
						jButtonUpdateLocally.setEnabled(true);
					}
				});
				// The sensor sync runs on the worker after the restore has been queued, so the
				// buttons may already be usable while the sync is still running.
				if (updateReqFlag)
					UpdateRules.PerformSyncSensors(jProgressBar1);
			}
		});
		th.start();
	}

	/**
	 * Updates the signatures from a file, as the signature updater's Update from File does.
	 */
	void jButtonUpdateLocally_actionPerformed(ActionEvent e) {
		// This is the same licence gate as the server update, and it is checked before the Stop
		// test.
		if (RuntimeVars.withLic && !UpdateRules.GetLicenseStatus()) {
			new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("UpdateRules_No_License_Title"), RuntimeVars.getNativeLangString("UpdateRules_No_License_Msg"), true).setVisible(true);
			return;
		}
		if (jButtonUpdateLocally.getText().equalsIgnoreCase("Stop")) {
			UpdateRules.interrupted = true;
			jButtonUpdateLocally.setText(RuntimeVars.getNativeLangString("PanelUpdate_jButtonUpdateLocally_Text"));
			return;
		}
		// The server update is disabled while the file update runs; the worker re-enables both
		// buttons when startUpdate returns.
		jButtonUpdate.setEnabled(false);
		Thread th = new Thread(new Runnable() {
			public void run() {
				boolean updateReqFlag = UpdateRules.startUpdate(jProgressBar1, jTextPane1, jButtonUpdateLocally, true);
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						jButtonUpdateLocally.setText(RuntimeVars.getNativeLangString("PanelUpdate_jButtonUpdateLocally_Text"));
						jButtonUpdateLocally.setEnabled(true);
						jButtonUpdate.setEnabled(true);
					}
				});
				if (updateReqFlag)
					UpdateRules.PerformSyncSensors(jProgressBar1);
			}
		});
		th.start();
	}

	/**
	 * Stores the login name and password that DialogLogin compares, marks the setup as done and
	 * saves the settings. The password follows the rule of the password dialog: at least 8
	 * characters with letters and digits.
	 */
	void jButtonFinished_actionPerformed(ActionEvent e) {
		// The name and password are trimmed before checking, so leading and trailing spaces
		// neither count toward the length nor get stored.
		String name = jTextFieldLoginName.getText().trim();
		String passwd = new String(jPasswordFieldPassword.getPassword()).trim();
		// For example, "abcdefg1" passes. "abcdefgh" fails for lack of a digit, "1234567" fails
		// for being under 8 characters, and an empty name fails whatever the password.
		if (name.length() == 0 || passwd.length() < 8 || !passwd.matches(".*[A-Za-z].*") || !passwd.matches(".*[0-9].*")) {
			new DialogOk(RuntimeVars.frameMain, getTitle(), RuntimeVars.getNativeLangString("DialogWizard_Invalid_Login"), true).setVisible(true);
			return;
		}
		// The retype check runs only after the password rule passes, and it compares trimmed text
		// on both sides.
		if (!passwd.equals(new String(jPasswordFieldRetype.getPassword()).trim())) {
			new DialogOk(RuntimeVars.frameMain, getTitle(), RuntimeVars.getNativeLangString("DialogWizard_Password_Mismatch"), true).setVisible(true);
			return;
		}
		GlobalOptions.GlobalProp.setProperty("intoto.username", name);
		GlobalOptions.GlobalProp.setProperty("intoto.password", passwd);
		// Setting the wizard property to no is saved together with the credentials in a single
		// save.
		GlobalOptions.GlobalProp.setProperty("intoto.wizard", "no");
		GlobalOptions.saveProperties();
		// The global setup flag is cleared before dispose, and canceled is left false so the
		// finished case can be told apart from a cancel.
		RuntimeVars.setupWiz = false;
		dispose();
	}

	/**
	 * Settings already saved by a database test stay saved; only the login credentials and the
	 * wizard marker go unwritten.
	 */
	void jButtonCancel_actionPerformed(ActionEvent e) {
		canceled = true;
		RuntimeVars.setupWiz = false;
		dispose();
	}

	void this_windowClosing(WindowEvent e) {
		// The event is passed as null; the cancel handler never reads it.
		jButtonCancel_actionPerformed(null);
	}
}
