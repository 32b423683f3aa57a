/*
 * Shows a dialog that collects database connection settings, checks the database name, and writes
 * the settings into the shared GlobalOptions.GlobalProp properties. Construction runs jbInit to
 * build the widgets with fixed starting values, then loadProperties replaces those values with
 * stored properties or defaults. Apply validates the name, stores every field plus a driver class
 * and URL derived through DatabaseDefaults, and sets tryAgainClicked; Cancel and closing the
 * window set shutdownClicked instead. Both paths dispose the dialog, so a caller that shows it
 * modally reads the two static flags afterwards to learn how the user left.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DatabaseDefaults;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class DialogGetDBInfo extends JDialog {

	
	BorderLayout borderLayout1 = new BorderLayout();
	JLabel jLabelServer = new JLabel();
	CommandButton jButtonCancel = new CommandButton();

	JPasswordField jPasswordDB = new JPasswordField();
	JPanel jPanel2 = new JPanel();
	JLabel jLabelPort = new JLabel();
	JLabel jLabelServer1 = new JLabel();
	JLabel jLabelPassword = new JLabel();
	JLabel jLabelIcon = new JLabel();
	JTextField jTextFieldUsername = new JTextField();
	FlowLayout flowLayout1 = new FlowLayout();
	JTextField jTextFieldDBName = new JTextField();
	JLabel jLabelUsername = new JLabel();
	JPanel jPanel1 = new JPanel();
	JTextField jTextFieldPort = new JTextField();
	JTextField jTextFieldServer = new JTextField();
	JLabel jLabelDBName = new JLabel();
	XYLayout xYLayout1 = new XYLayout();
	JComboBox jComboBoxDBType = new JComboBox<String>(DatabaseDefaults.getTypes());
	CommandButton jButtonApply = new CommandButton();

	/**
	 * Static, so every instance shares it; this class only ever sets it to true, so a value left
	 * by an earlier dialog stays set.
	 */
	public	static boolean shutdownClicked = false;
    /**
     * Set only after Apply passes validation and stores the properties; like shutdownClicked it is
     * shared and never cleared here.
     */
    public	static boolean tryAgainClicked = false;
    
	 public DialogGetDBInfo(Frame frame, String title, boolean modal) {
	     super(frame, title, modal);
	     try {
	       jbInit();
	       pack();
	       GlobalOptions.ChangeDialogLocation(this);
	       // loadProperties runs after jbInit, so stored values overwrite the hard-coded starting
	       // values such as port 3090; any exception during setup is only printed and leaves a
	       // partly built dialog.
	       loadProperties();
	     }
	     catch (Exception ex) {
	       ex.printStackTrace();
	     }
	   }

	 public DialogGetDBInfo(Frame frame, String title,String msg, boolean modal) {
	     super(frame, title, modal);
	     try {
	       jbInit();
	       pack();
	       // Set after pack, but the label's XYConstraints fix it to 423 by 65, so the new text
	       // does not change the packed size.
	       jLabelIcon.setText(RuntimeVars.startHtmlTag + msg +  RuntimeVars.endHtmlTag);
	       GlobalOptions.ChangeDialogLocation(this);
	       loadProperties();
	     }
	     catch (Exception ex) {
	       ex.printStackTrace();
	     }
	   }


	 public void setDetails(String msg)
	   {
		 // Resets the cursor through RuntimeVars before replacing the message, so it can be called
		 // on a dialog that is already showing.
		 RuntimeVars.setDefaultCursor();
		  jLabelIcon.setText(RuntimeVars.startHtmlTag + msg + RuntimeVars.endHtmlTag);
	  }
	 
	 public DialogGetDBInfo() {
	     // Non-modal with no owner, so setVisible returns at once, before either flag can be set.
	     this(null, "", false);
	   }

	 private void jbInit() throws Exception {

		jPanel2.setPreferredSize(new Dimension(200, 45));
		jPanel2.setMinimumSize(new Dimension(200, 45));
		jPanel2.setLayout(flowLayout1);
		jPasswordDB.setToolTipText("");
		jPasswordDB.setText("changeme");
		jButtonCancel.setIcon(new ImageIcon(PanelDatabase.class.getResource(RuntimeVars.getNativeLangString("jButtonCancel_Icon"))));
		jButtonCancel.setHorizontalTextPosition(SwingConstants.TRAILING);
		jButtonCancel.setText(RuntimeVars.getNativeLangString("Shutdown_Application"));
		jButtonCancel.addActionListener(new DialogGetDBInfo_jButtonCancel_actionAdapter(this));
		jLabelServer.setText(RuntimeVars.getNativeLangString("jLabelServer_Text"));
		getContentPane().setLayout(borderLayout1);
		jLabelPort.setText(RuntimeVars.getNativeLangString("jLabelPort_Text"));
		jLabelServer1.setText(RuntimeVars.getNativeLangString("jLabelServer1_Text"));
		jLabelPassword.setText(RuntimeVars.getNativeLangString("jLabelPassword_Text1"));
		jLabelIcon.setAlignmentX((float) 3.0);
		jLabelIcon.setAlignmentY((float) 1.0);
		jLabelIcon.setHorizontalAlignment(SwingConstants.LEADING);
		jLabelIcon.setIcon(new ImageIcon(DialogGetDBInfo.class.getResource(RuntimeVars.getNativeLangString("jLabelIcon_Icon"))));
		jLabelIcon.setText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jLabelIcon_Text")+ RuntimeVars.getNativeLangString("and_try_again_") + RuntimeVars.endHtmlTag);
		jTextFieldUsername.setToolTipText("");
		jTextFieldUsername.setText("dbadmin");
		flowLayout1.setAlignment(FlowLayout.RIGHT);
		jTextFieldDBName.setText("igwlog_2");
		jTextFieldDBName.setToolTipText("");
		jLabelUsername.setText(RuntimeVars.getNativeLangString("jLabelUsername_Text"));
		jPanel1.setLayout(xYLayout1);
		jTextFieldPort.setText("3090");
		jTextFieldServer.setToolTipText("");
		jTextFieldServer.setText("");
		jLabelDBName.setText(RuntimeVars.getNativeLangString("jLabelDBName_Text"));
		jButtonApply.setHorizontalTextPosition(SwingConstants.TRAILING);
		jButtonApply.setIcon(new ImageIcon(PanelDatabase.class.getResource(RuntimeVars.getNativeLangString("jButtonOk_Icon"))));
		jButtonApply.setText(RuntimeVars.getNativeLangString("jButton1_Text"));
		jButtonApply.addActionListener(new DialogGetDBInfo_jButtonApply_actionAdapter(this));
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		// Closing the window first runs this_windowClosing, which takes the cancel path, so
		// closing counts as a shutdown request before DISPOSE_ON_CLOSE disposes the dialog.
		addWindowListener(new DialogGetDBInfo_this_windowAdapter(this));
		jComboBoxDBType.addActionListener(new DialogGetDBInfo_jComboBoxDBType_actionAdapter(this));
		jPanel2.add(jButtonApply, null);
		jPanel2.add(jButtonCancel, null);
		
		// database names are kept in lower case
		jTextFieldDBName.addKeyListener(new KeyAdapter() {

			@Override
			public void keyReleased(KeyEvent e) {

				char c = e.getKeyChar();

				// Only the released key's own character is checked; if it is upper case the whole
				// field is rewritten in lower case, so typing "Log" gives "log" once the L is
				// released.
				if (Character.isUpperCase(c)) {

					jTextFieldDBName.setText(jTextFieldDBName.getText().toLowerCase());
				}

			}
		});
		
		getContentPane().add(jPanel1, BorderLayout.CENTER);
		jPanel1.add(jLabelIcon, new XYConstraints(14, 6, 423, 65));
		jPanel1.add(jLabelPassword, new XYConstraints(20, 243, 143, 22));
		jPanel1.add(jLabelUsername, new XYConstraints(20, 210, 143, 22));
		jPanel1.add(jComboBoxDBType, new XYConstraints(167, 80, 194, 22));
		jPanel1.add(jLabelServer1, new XYConstraints(21, 82, 143, 22));
		jPanel1.add(jTextFieldServer, new XYConstraints(167, 112, 193, 24));
		jPanel1.add(jLabelServer, new XYConstraints(21, 114, 143, 22));
		jPanel1.add(jTextFieldUsername, new XYConstraints(166, 210, 193, 24));
		jPanel1.add(jTextFieldDBName, new XYConstraints(167, 177, 193, 24));
		jPanel1.add(jTextFieldPort, new XYConstraints(167, 144, 73, 24));
		jPanel1.add(jLabelPort, new XYConstraints(21, 144, 143, 22));
		jPanel1.add(jLabelDBName, new XYConstraints(21, 177, 143, 22));
		jPanel1.add(jPasswordDB, new XYConstraints(166, 243, 193, 24));
		// With the selector hidden and disabled, the database type comes only from what
		// loadProperties selected, either the stored type or the pgSQL default.
		jComboBoxDBType.setVisible(false);
		jLabelServer1.setVisible(false);
		getContentPane().add(jPanel2, BorderLayout.SOUTH);

		jComboBoxDBType.setEnabled(false);
		
	}

	void jButtonCancel_actionPerformed(ActionEvent e)
	{
		DialogOk shutdown = new DialogOk(RuntimeVars.frameMain,RuntimeVars.getNativeLangString("Shutdown_Application"),RuntimeVars.getNativeLangString("shutdown_the_app") , true,new ImageIcon(DialogOk.class.getResource(RuntimeVars.getNativeLangString("images_button_ok_png"))));
		// The notice is modal, so setVisible blocks until the user closes it; only then is the
		// flag set and this dialog disposed.
		shutdown.setVisible(true);
		
		shutdownClicked = true;
		dispose();
	}

	void jButtonApply_actionPerformed(ActionEvent e)
	{

		// the database name has to start with a letter
		if(jTextFieldDBName.getText().trim().length()>0)
		{
			// A blank name skips this check and also passes the loop below, which runs zero times,
			// so it is stored as an empty DatabaseName; "2logs" is rejected here, while
			// Character.isLetter also accepts non-ASCII letters such as 'é'.
			if(Character.isLetter(jTextFieldDBName.getText().trim().charAt(0))==false)
			{
				DialogOk k = new DialogOk(null,RuntimeVars.getNativeLangString("Database_Error") + "-" + RuntimeVars.getNativeLangString("Invalid_Database_Name"),RuntimeVars.getNativeLangString("Database_limits"),true);
				k.setTitle(getTitle());
				k.setVisible(true);
				return;
			}
		}

		// The checks run on the trimmed name, and the stored property keeps the trimmed name as
		// well.
		char[] dbname = jTextFieldDBName.getText().trim().toCharArray();

		// only letters, digits and '_' are allowed
		for(int i=0;i<dbname.length;i++)
		{
			char c = dbname[i];

			if(Character.isDigit(c)==false)
			{
				if(Character.isLetter(c)==false)
				{
					// Example: "log-2" passes the first-letter check but stops here at '-',
					// showing the Database_limits1 text; "log_2" passes.
					if(c!='_')
					{
						DialogOk k = new DialogOk(null,RuntimeVars.getNativeLangString("Database_Error") + "-" + RuntimeVars.getNativeLangString("Invalid_Database_Name"),RuntimeVars.getNativeLangString("Database_limits1"),true);
						k.setTitle(getTitle());
						k.setVisible(true);
						return;
					}
				}
			}
		}

		System.out.println("DBName:::::::: " + jTextFieldDBName.getText());

		// Type, address, port and name must be stored before the driver and URL lines, because
		// those read the values back from GlobalProp, not from the fields.
		GlobalOptions.GlobalProp.setProperty("DatabaseType",(String)jComboBoxDBType.getSelectedItem());
		GlobalOptions.GlobalProp.setProperty("DatabaseIP",jTextFieldServer.getText());
		GlobalOptions.GlobalProp.setProperty("DatabasePort",jTextFieldPort.getText());
		GlobalOptions.GlobalProp.setProperty("DatabaseName",jTextFieldDBName.getText().trim());
		GlobalOptions.GlobalProp.setProperty("DatabaseUsername",jTextFieldUsername.getText());
		GlobalOptions.GlobalProp.setProperty("DatabasePassword",new String(jPasswordDB.getPassword()));
		GlobalOptions.GlobalProp.setProperty("DatabaseDriver",DatabaseDefaults.getClass(GlobalOptions.GlobalProp.getProperty("DatabaseType")));
		GlobalOptions.GlobalProp.setProperty("DatabaseURL",DatabaseDefaults.getURL(GlobalOptions.GlobalProp.getProperty("DatabaseType"),GlobalOptions.GlobalProp.getProperty("DatabaseIP"),GlobalOptions.GlobalProp.getProperty("DatabasePort"),GlobalOptions.GlobalProp.getProperty("DatabaseName")));

		GlobalOptions.GlobalLog.info("ConnectDatabaseURL" + GlobalOptions.GlobalProp.getProperty("DatabaseURL"));


		// Set only after every property is written, so a caller that sees the flag finds the new
		// settings in GlobalProp.
		tryAgainClicked = true;
		dispose();
	}

	public void loadProperties()
	{
		// If the stored type is not in DatabaseDefaults.getTypes(), the non-editable combo keeps
		// its previous selection and Apply writes that one back; a selection here can trigger the
		// combo listener's port change, which the next line overwrites with the stored port.
		jComboBoxDBType.setSelectedItem(GlobalOptions.GlobalProp.getProperty("DatabaseType","pgSQL"));
		jTextFieldServer.setText(GlobalOptions.GlobalProp.getProperty("DatabaseIP","127.0.0.1"));
		jTextFieldPort.setText(GlobalOptions.GlobalProp.getProperty("DatabasePort","5432"));
		jTextFieldDBName.setText(GlobalOptions.GlobalProp.getProperty("DatabaseName","igwlog_2"));
		jTextFieldUsername.setText(GlobalOptions.GlobalProp.getProperty("DatabaseUsername","dbadmin"));
		jPasswordDB.setText(GlobalOptions.GlobalProp.getProperty("DatabasePassword","changeme"));
	}
	 void this_windowClosing(WindowEvent e) {
		 // The null event is never read by the cancel handler.
		 jButtonCancel_actionPerformed(null);
	  }

	 void jComboBoxDBType_actionPerformed(ActionEvent e)
	 {
		 if(jComboBoxDBType!=null)
		 {
			// Only mySQL and pgSQL change the port, to 3306 and 5432; any other type leaves the
			// port as it is, and programmatic selections trigger this too.
			if(jComboBoxDBType.getSelectedItem().equals("mySQL"))
			{
				jTextFieldPort.setText("3306");
			}
			else if(jComboBoxDBType.getSelectedItem().equals("pgSQL"))
			{
				jTextFieldPort.setText("5432");
			}
		 }
	 }
}
