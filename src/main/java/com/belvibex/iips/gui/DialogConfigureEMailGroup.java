/*
 * A modal dialog that creates, edits or clones one email group, which has a name, a description
 * and a list of addresses shown one per row in a one-column table. The caller must set the static
 * flags New, Edit and Clone and the static EmailGroupID before construction, because
 * setBasicConfiguration reads them to either clear the fields or load the group row and split its
 * comma-separated EmailList into rows. While the dialog is open, the Add, Edit and Delete buttons
 * change only the table model. Ok joins the rows into one comma-separated string, updates or
 * inserts the row through EmailGroups, and refreshes the owning PanelEmailGroups.
 */
package com.belvibex.iips.gui;

import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.EmailGroups;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

public class DialogConfigureEMailGroup extends JDialog {

	private static final long serialVersionUID = 1L;

	private JPanel jContentPane = null;
	
	private JPanel jPanelNameAndDescription = null;

	private JPanel jPanelButtons = null;

	private JTextField jTextFieldName = null;

	private JScrollPane jScrollPaneDescription = null;

	private JTextArea jTextAreaDescription = null;

	private CommandButton commandButtonOk = null;

	/**
	 * The mode flags and the group id are static, so every instance shares them and they must be
	 * set before the constructor runs. This class never resets the flags, so a value left from one
	 * dialog still applies to the next.
	 */
	public static boolean New = false;

	public static boolean Edit = false;

	public static boolean Clone = false;

	/**
	 * Id of the row to load in Edit or Clone mode. It is overwritten with the id from getNextId
	 * when a new or cloned group is inserted.
	 */
	public static int EmailGroupID = 1;

	/**
	 * Reference to the dialog itself, used inside the anonymous listeners, where this would mean
	 * the listener.
	 */
	private DialogConfigureEMailGroup THIS = null;

	/**
	 * Owning panel whose updateTable is called after a save so that its list shows the change.
	 */
	PanelEmailGroups adoptee;

	private CommandButton commandButtonCancel = null;

	/**
	 * Name used to look the group up on save: the loaded name in Edit mode, or the suffixed name
	 * in Clone mode.
	 */
	String EmailGroupNameForEdit;

	/**
	 * Creates the modal dialog for the given email groups panel
	 */
	public DialogConfigureEMailGroup(PanelEmailGroups adoptee) {

		// Owned by the main frame and modal. The components must be built by initialize before
		// setBasicConfiguration fills them, so these two calls must stay in this order.
		super(RuntimeVars.frameMain, true);
		THIS = this;
		this.THIS.adoptee = adoptee;
		initialize();
		setBasicConfiguration();

	}

	private void setBasicConfiguration() {

		// New mode starts from empty name and description fields.
		if (this.New) {
			this.jTextFieldName.setText("");
			this.jTextAreaDescription.setText("");

		}

		if (this.Edit || this.Clone) {
			EmailGroups emails = new EmailGroups();
			// Edit and Clone read the row for EmailGroupID, so that id must name an existing
			// group; if it matches no row, the fields stay blank.
			ResultSet r = emails
					.getResultSet("select * from emailgroups where emailgroupid="
							+ this.EmailGroupID);
			// The table is emptied first so that it shows only the addresses of the loaded group.
			if (r != null) {
				((DefaultTableModel) modelEmails).setRowCount(0);
				try {
					while (r.next()) {
						jTextFieldName.setText(r.getString("emailgroupname"));
						jTextAreaDescription.setText(r
								.getString("emailgroupdescription"));
						String EmailList =  r.getString("EmailList");
						StringTokenizer tok = new StringTokenizer(EmailList,",");
						while(tok.hasMoreTokens()){
							Vector data = new Vector();
							data.add(tok.nextToken());
							((DefaultTableModel) modelEmails).addRow(data);
						}
						jTableEmailAddresses.updateUI();

					}

				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
			// Remembers the loaded name so that insertEmailGroupsConfiguration can still find the
			// row after the user renames it.
			if (this.Edit)
				this.EmailGroupNameForEdit = jTextFieldName.getText();
			// A clone gets "-1" appended, so "Ops" becomes "Ops-1" and does not clash with its
			// source on save. If "Ops-1" already exists, saving reports that the name is taken.
			if (this.Clone) {
				this.jTextFieldName.setText(this.jTextFieldName.getText()
						+ "-1");
				this.EmailGroupNameForEdit = this.jTextFieldName.getText();
			}
		}

	}

	/**
	 * This method initializes this
	 *
	 * @return void
	 */
	private void initialize() {
		this.setSize(570, 353);
		this.setTitle(RuntimeVars
				.getNativeLangString("DialogConfigureEMailGroup_title"));
		this.setContentPane(getJContentPane());
		// The title comes from the language strings, and GlobalOptions positions the dialog.
		GlobalOptions.ChangeDialogLocation(this);
	}

	/**
	 * This method initializes jContentPane
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// Built once. The name and description go on top, Ok and Cancel at the bottom, and the
		// address list fills the centre.
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(new BorderLayout());
			
			jContentPane.setBorder(javax.swing.BorderFactory
					.createCompoundBorder(javax.swing.BorderFactory
							.createTitledBorder(null, "Email Object",
									TitledBorder.DEFAULT_JUSTIFICATION,
									TitledBorder.DEFAULT_POSITION, new Font(
											"Dialog", Font.BOLD, 12),
									java.awt.Color.black),
							BorderFactory.createEmptyBorder(5, 5, 5, 5)));
			jContentPane.add(getJPanelNameAndDescription(), BorderLayout.NORTH);

			jContentPane.add(getJPanelButtons(), BorderLayout.SOUTH);

			jContentPane.add(getJPanelEMailList(), BorderLayout.CENTER);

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
			jLabelDescription = new JLabel();
			jLabelDescription.setBounds(new Rectangle(1, 39, 83, 16));
			jLabelDescription.setFont(new Font("Dialog", Font.BOLD, 12));
			jLabelDescription.setText("Description:");
			jLabelName = new JLabel();
			jLabelName.setBounds(new Rectangle(2, 10, 82, 16));
			jLabelName.setFont(new Font("Dialog", Font.BOLD, 12));
			jLabelName.setText("Name:");
			
			// jButtonHelp is created at its field declaration, which runs before the constructor
			// body, so it can be configured here without a null check. It is set up but stays
			// hidden, and its handler does nothing.
			jButtonHelp.setBorder(null);
			jButtonHelp.setDoubleBuffered(false);
			jButtonHelp.setOpaque(false);
			jButtonHelp.setBorderPainted(true);
			jButtonHelp.setText("");
			jButtonHelp.setSelected(false);
			jButtonHelp.setIcon(new ImageIcon(FrameMain.class.getResource(RuntimeVars
					.getNativeLangString("images_help_bw_png"))));
			jButtonHelp.addActionListener(new DialogConfigureEMailGroup_jButtonHelp_actionAdapter(this));
			jButtonHelp.setToolTipText(RuntimeVars.getNativeLangString("Click_this_button_to5"));
			jButtonHelp.setBounds(450, 0, 20, 15);
			jButtonHelp.setVisible(false);
			jPanelNameAndDescription = new JPanel();
			jPanelNameAndDescription.setPreferredSize(new Dimension(28, 90));
			// With absolute bounds, the preferred height of 90 is what reserves room in the NORTH
			// slot for the name field and the 42-pixel description box, which starts at y=37.
			jPanelNameAndDescription.setLayout(null);
			jPanelNameAndDescription.add(getJTextFieldName(), null);
			jPanelNameAndDescription.add(getJScrollPaneDescription(), null);
			jPanelNameAndDescription.add(jLabelName, null);
			jPanelNameAndDescription.add(jLabelDescription, null);
			jPanelNameAndDescription.add(jButtonHelp, null);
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
			flowLayout.setAlignment(FlowLayout.RIGHT);
			jPanelButtons = new JPanel();
			jPanelButtons.setLayout(flowLayout);
			jPanelButtons.add(getCommandButtonOk(), null);
			jPanelButtons.add(getCommandButtonCancel(), null);

		}
		return jPanelButtons;
	}

	/**
	 * This method initializes jTextFieldName
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldName() {
		if (jTextFieldName == null) {
			jTextFieldName = new JTextField();
			jTextFieldName.setBounds(new Rectangle(84, 8, 275, 20));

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
			jScrollPaneDescription.setBounds(new Rectangle(84, 37, 442, 42));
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
	 * This method initializes commandButtonOk
	 *
	 * @return gui.components.CommandButton
	 */
	private CommandButton getCommandButtonOk() {
		if (commandButtonOk == null) {
			commandButtonOk = new CommandButton();
			commandButtonOk.setText("Ok");
			commandButtonOk.setIcon(new ImageIcon(getClass().getResource(
					RuntimeVars.getNativeLangString("jButtonOk_Icon"))));
			// Ok saves and then refreshes the owner. The dialog closes only from inside
			// insertEmailGroupsConfiguration, so input that fails a check leaves it open.
			commandButtonOk.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					insertEmailGroupsConfiguration();
					adoptee.updateTable();

				}
			});
		}
		return commandButtonOk;
	}

	/**
	 * Checks the form and writes it. The existing group is looked up by the remembered name in
	 * Edit mode and by the typed name otherwise. A match leads to the update path; no match leads
	 * to the insert path.
	 */
	protected void insertEmailGroupsConfiguration() {

		EmailGroups sch = new EmailGroups();
		try {
			// Only an exactly empty name is rejected. A name made of spaces passes.
			if (!this.jTextFieldName.getText().equals("")) {

				if (sch.retrieveByName(this.Edit ? EmailGroupNameForEdit
						: this.jTextFieldName.getText())) {

					// An edit may save when the name is unchanged or no other group uses the new
					// name. Renaming "Ops" to "Dev" while "Dev" exists ends at the name-exists
					// message, and so do New and Clone with a name that is taken.
					if (this.Edit
							&& (this.jTextFieldName.getText().equals(EmailGroupNameForEdit)
									|| !new EmailGroups().retrieveByName(this.jTextFieldName.getText()))) {
						// An edited group must keep at least one address.
						if (modelEmails.getRowCount() > 0) {
							String EmailList = "";
							this.jButtonEdit_actionPerformed(null);
							for (int i = 0; i < modelEmails.getRowCount(); i++) {

								EmailList += (String) (this.jTableEmailAddresses
										.getValueAt(i, 0))
										+ ",";
							}
							EmailList = EmailList.substring(0, EmailList
									.lastIndexOf(","));
							// quotes are doubled so the values stay inside the SQL string literals
							sch
									.doUpdateQuery("update EmailGroups set EmailGroupname='"
											+ this.jTextFieldName.getText().replace("'", "''")
											+ "',"
											+ "EmailGroupdescription='"
											+ this.jTextAreaDescription
													.getText().replace("'", "''")
											+ "',"
											+ "emailcount="
											+ modelEmails.getRowCount()
											+ ","
											+ "emaillist= '"
											+ EmailList.replace("'", "''")
											+ "' "
											+ "where EmailGroupid="
											+ EmailGroupID);
							// The owner is refreshed here and again by the Ok listener once this
							// method returns.
							adoptee.updateTable();
							THIS.setVisible(false);
							THIS.dispose();
						} else {

							new DialogOk(RuntimeVars.frameMain, "Information",
									"Email List Cant Be Empty.", true)
									.setVisible(true);
							// Shows the dialog again after the message so that the user can
							// correct the input.
							THIS.setVisible(true);
						}
					} else {
						new DialogOk(
								RuntimeVars.frameMain,
								"Information",
								"Email Object Name Already Exists. Enter New Name.",
								true).setVisible(true);
						THIS.setVisible(true);
					}
				} else {
					System.out.println("NEW :" + this.New + "..... Clone :"
							+ this.Clone);
					// In Edit mode with no match, because the stored name no longer exists,
					// nothing is saved but the dialog still closes below.
					if ((this.New) || (this.Clone)) {
						// The id is taken from EmailGroups, replacing the static EmailGroupID that
						// any later dialog will read.
						EmailGroupID = sch.getNextId();

						String EmailList = "";
						for (int i = 0; i < modelEmails.getRowCount(); i++) {

							EmailList += (String) (this.jTableEmailAddresses
									.getValueAt(i, 0))
									+ ",";
						}
						// Skips the trim when the table is empty, because lastIndexOf would give
						// -1 and substring(0, -1) would throw. Unlike an edit, a new or cloned
						// group may be saved with no addresses.
						if (!EmailList.equals(""))
							EmailList = EmailList.substring(0, EmailList
									.lastIndexOf(","));
						// The values are set on the same EmailGroups object used for the lookup
						// and then written by insert.
						sch.setEmailGroupID(EmailGroupID);
						sch.setEmailGroupDescription(jTextAreaDescription
								.getText());
						sch.setEmailGroupName(jTextFieldName.getText());
						sch.setEmailCount(modelEmails.getRowCount());
						sch.setEmailList(EmailList);
						sch.insert();
					}
					THIS.setVisible(false);
					THIS.dispose();
				}
			} else {
				new DialogOk(RuntimeVars.frameMain, "Information",
						"Name Cannot Be Empty", true).setVisible(true);
				THIS.setVisible(true);
			}
		} catch (Exception e) {
			// Any exception from the lookup or the write ends here. The dialog stays open after
			// the message.
			e.printStackTrace();
			new DialogOk(RuntimeVars.frameMain, "Information",
					"Email Object Could Not Be Saved.", true).setVisible(true);
		}
	}

	/**
	 * This method initializes commandButtonCancel
	 *
	 * @return gui.components.CommandButton
	 */
	private CommandButton getCommandButtonCancel() {
		if (commandButtonCancel == null) {
			commandButtonCancel = new CommandButton();
			commandButtonCancel.setText("Cancel");
			commandButtonCancel.setIcon(new ImageIcon(getClass().getResource(
					RuntimeVars.getNativeLangString("jButtonCancel_Icon"))));
			// Cancel discards every change. Nothing is written and the owner is not refreshed.
			commandButtonCancel.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					THIS.setVisible(false);
					THIS.dispose();
				}
			});
		}
		return commandButtonCancel;
	}

	private JPanel jPanelEMailList = null;

	/**
	 * This method initializes jPanelEMailList
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelEMailList() {
		if (jPanelEMailList == null) {
			jPanelEMailList = new JPanel();
			jPanelEMailList.setLayout(new BorderLayout());
			
			jPanelEMailList.setBorder(javax.swing.BorderFactory
					.createTitledBorder(null, "Email Address List",
							TitledBorder.DEFAULT_JUSTIFICATION,
							TitledBorder.DEFAULT_POSITION, new Font("Dialog",
									Font.BOLD, 12), java.awt.Color.black));
			// The entry row sits at the bottom and the table in the centre, so the table takes any
			// spare height.
			jPanelEMailList.add(getJPanelAddEMail(), BorderLayout.SOUTH);
			jPanelEMailList.add(getJScrollPaneEMailList(), BorderLayout.CENTER);
		}
		return jPanelEMailList;
	}

	private JLabel jLabelEMailID = null;

	private JPanel jPanelAddEMail = null;

	private JTextField jTextFieldEmail = null;

	private JButton commandButtonAddEMail = null;

	/**
	 * This method initializes jPanelAddEMail
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelAddEMail() {
		if (jPanelAddEMail == null) {
			FlowLayout flowLayoutAddEMail = new FlowLayout();
			flowLayoutAddEMail.setAlignment(FlowLayout.LEFT);
			jLabelEMailID = new JLabel();
			jLabelEMailID.setText("Email ID: ");
			jLabelEMailID.setFont(new Font("Dialog", Font.BOLD, 12));
			jPanelAddEMail = new JPanel();
			jPanelAddEMail.setLayout(flowLayoutAddEMail);
			jPanelAddEMail.setBorder(javax.swing.BorderFactory
					.createEmptyBorder(0, 0, 0, 0));
			jPanelAddEMail.add(getJPanelTop(), null);
			jPanelAddEMail.add(getCommandButtonAddEMail(), null);
			jPanelAddEMail.add(getJButtonEdit(), null);
			jPanelAddEMail.add(getJButtonRemove(), null);
		}
		return jPanelAddEMail;
	}

	private JTextField getJTextFieldEmail() {
		if (jTextFieldEmail == null) {
			jTextFieldEmail = new JTextField();
			jTextFieldEmail.setColumns(25);
		}
		return jTextFieldEmail;
	}

	private JButton getCommandButtonAddEMail() {
		if (commandButtonAddEMail == null) {
			commandButtonAddEMail = new JButton();
			commandButtonAddEMail.setText("Add To List");
			commandButtonAddEMail.setPreferredSize(new Dimension(75, 20));
			commandButtonAddEMail.setFont(new Font("Dialog", Font.PLAIN, 11));
			Border b1 = BorderFactory.createMatteBorder(1, 1, 0, 0,
					java.awt.Color.white);
			Border b2 = BorderFactory.createMatteBorder(0, 0, 1, 1,
					java.awt.Color.gray);
			commandButtonAddEMail.setBorder(BorderFactory.createCompoundBorder(
					b1, b2));
			commandButtonAddEMail.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					if (!DialogConfigureEMailGroup.this.jTextFieldEmail
							.getText().equals("")
							&& validateEmail(DialogConfigureEMailGroup.this.jTextFieldEmail
									.getText())) {
						StringTokenizer tk = new StringTokenizer(
								DialogConfigureEMailGroup.this.jTextFieldEmail
										.getText(), ",");
						while (tk.hasMoreTokens()) {
							Vector data = new Vector();
							data.add(tk.nextToken());
							((DefaultTableModel) DialogConfigureEMailGroup.this.modelEmails)
									.addRow(data);
						}
					}

					DialogConfigureEMailGroup.this.jTableEmailAddresses
							.updateUI();
					// The field is cleared even when nothing was added.
					DialogConfigureEMailGroup.this.jTextFieldEmail.setText("");
				}
			});
		}
		return commandButtonAddEMail;
	}

	protected boolean validateEmail(String text) {
		boolean checkRequired = false;
		boolean flag = false;
		boolean At = false, Dot = false;
		String Message = "";
		int option = -1;
		String regex = "[A-Za-z]\\w*+@[A-Za-z]+\\b.+[A-Za-z]\\b";
		flag = text.matches(regex);
		if (!flag) {
			String s = text;
			for (int i = 0; i < text.length(); i++) {

				if (text.charAt(i) == '@')
					At = true;
			}

			for (int i = 0; i < text.length(); i++) {

				if (text.charAt(i) == '.')
					Dot = true;
			}
			if (!At)
				if (!Dot) {
					checkRequired = true;
					Message = RuntimeVars.startHtmlTag + " '@' And '.' Are Missing" + RuntimeVars.breakTag
							+ "Do You Wish To Add To Email List?";
				} else {
					checkRequired = true;
					Message = RuntimeVars.startHtmlTag + " '@' Is Missing" + RuntimeVars.breakTag
							+ "Do You Wish To Add To Email List?";
				}

		}
		if (checkRequired)
			option = JOptionPane.showConfirmDialog(RuntimeVars.frameMain,
					Message, "Information", JOptionPane.OK_CANCEL_OPTION);
		// option starts at -1, the value of JOptionPane.CLOSED_OPTION, so flag is also set when no
		// prompt was shown. The result is false only when the user answers the prompt with Cancel.
		if ((option == JOptionPane.CLOSED_OPTION) || ((option == JOptionPane.OK_OPTION) && checkRequired))
			flag = true;

		return flag;
	}

	private JScrollPane jScrollPaneEMailList = null;

	/**
	 * This method initializes jScrollPaneEMailList
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPaneEMailList() {
		if (jScrollPaneEMailList == null) {
			jScrollPaneEMailList = new JScrollPane();
			jScrollPaneEMailList.setBorder(BorderFactory.createMatteBorder(1, 1,
					1, 1, java.awt.Color.gray));
			jScrollPaneEMailList.setViewportView(getJTableEmailAddresses());
		}
		return jScrollPaneEMailList;
	}

	private JButton jButtonRemove = null;

	/**
	 * This method initializes jButtonRemove
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButtonRemove() {
		if (jButtonRemove == null) {
			jButtonRemove = new JButton();
			jButtonRemove.setText("Delete");
			jButtonRemove.setPreferredSize(new Dimension(50, 20));
			jButtonRemove.setFont(new Font("Dialog", Font.PLAIN, 11));
			Border b1 = BorderFactory.createMatteBorder(1, 1, 0, 0,
					java.awt.Color.white);
			Border b2 = BorderFactory.createMatteBorder(0, 0, 1, 1,
					java.awt.Color.gray);
			jButtonRemove.setBorder(BorderFactory.createCompoundBorder(b1, b2));
			jButtonRemove.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					System.out.println("Remove actionPerformed()");
					// Removes only the selected row. With no selection the model is unchanged.
					if (DialogConfigureEMailGroup.this.jTableEmailAddresses
							.getSelectedRow() != -1)
						((DefaultTableModel) DialogConfigureEMailGroup.this.modelEmails)
								.removeRow(DialogConfigureEMailGroup.this.jTableEmailAddresses
										.getSelectedRow());
					DialogConfigureEMailGroup.this.jTableEmailAddresses
							.updateUI();
				}
			});
		}
		return jButtonRemove;
	}

	private JPanel jPanelTop = null;

	private JLabel jLabelName = null;

	private JLabel jLabelDescription = null;

	private JButton jButtonEdit = null;

	/**
	 * Uses jLabelEMailID, which getJPanelAddEMail creates before calling this method, so that
	 * order must stay.
	 */
	private JPanel getJPanelTop() {
		if (jPanelTop == null) {
			jPanelTop = new JPanel();
			jPanelTop.setLayout(new BorderLayout());
			jPanelTop.add(jLabelEMailID, BorderLayout.WEST);
			jPanelTop.add(getJTextFieldEmail(), BorderLayout.CENTER);
		}
		return jPanelTop;
	}

	/**
	 * This method initializes jButtonEdit
	 *
	 * @return javax.swing.JButton
	 */
	private JButton getJButtonEdit() {
		if (jButtonEdit == null) {
			jButtonEdit = new JButton();
			jButtonEdit.setPreferredSize(new Dimension(50, 20));
			jButtonEdit.setText("Edit");
			jButtonEdit.setFont(new Font("Dialog", Font.PLAIN, 11));
			Border b1 = BorderFactory.createMatteBorder(1, 1, 0, 0,
					java.awt.Color.white);
			Border b2 = BorderFactory.createMatteBorder(0, 0, 1, 1,
					java.awt.Color.gray);
			jButtonEdit
					.setBorder(javax.swing.BorderFactory.createCompoundBorder(
							b1, b2));
			jButtonEdit
					.addActionListener(new DialogConfigureEMailGroup_jButtonEdit_actionAdapter(
							this));
		}
		return jButtonEdit;
	}

	/**
	 * Opens the table's cell editor on the first column of the selected row. With no selection it
	 * does nothing.
	 */
	void jButtonEdit_actionPerformed(ActionEvent e) {
		if (jTableEmailAddresses.getSelectedRow() != -1)
			jTableEmailAddresses.editCellAt(jTableEmailAddresses
					.getSelectedRow(), 0);
	}

	private TableModel modelEmails = null;

	private JTable jTableEmailAddresses = null;

	/**
	 * This method initializes jTableEmailAddresses
	 * 
	 * @return javax.swing.JTable
	 */
	private JTable getJTableEmailAddresses() {
		if (jTableEmailAddresses == null) {
			jTableEmailAddresses = new JTable();
			// A JTable built without a model gets a DefaultTableModel, which the casts elsewhere
			// rely on. Its single unnamed column holds one address per row.
			modelEmails = jTableEmailAddresses.getModel();
			JTextField cellEditor = new JTextField();
			jTableEmailAddresses
					.setCellEditor(new DefaultCellEditor(cellEditor));
			((DefaultTableModel) modelEmails).addColumn("");

		}
		return jTableEmailAddresses;

	}

	private JButton jButtonHelp = new JButton();

	/**
	 * Handler for the hidden help button. It does nothing.
	 */
	void jButtonHelp_actionPerformed(ActionEvent e) {
	}

} // @jve:decl-index=0:visual-constraint="10,10"
