/*
 * Lets a user create a new alert or edit an existing one in a Swing dialog built over an Alerts
 * record. The constructor builds and lays out every control in jbInit, then loadInfo picks add or
 * edit mode from whether an Alerts object was passed and, in edit mode, copies its fields into the
 * controls. Pressing OK runs checkFields, which gathers every problem into one HTML list; if that
 * list is empty, the control values are written into alertsObj and the dialog hides. Cancel and
 * closing the window set alertsObj to null, so after the dialog hides that field tells whether
 * anything was accepted. Listeners on the rule id, the email box and the periodic box enable or
 * disable dependent controls as the user edits.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Alerts;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.util.FieldValidator;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.math.BigInteger;
import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Apart from the Swing controls, the state that drives behaviour is alertsObj and operation; every
 * other value lives only in the components until OK copies it out.
 */
public class DialogAlertPropsAddEdit extends JDialog {

  String[] Protocols = { "TCP", "UDP" };

	JPanel jPanelMain = new JPanel();
	JPanel jPanelAlertFrequency = new JPanel();
	JPanel jPanelAlertCriteria = new JPanel();
	JPanel jPanelAlertMaintenance = new JPanel();
	XYLayout xYLayout1 = new XYLayout();
	XYLayout xYLayout2 = new XYLayout();
	XYLayout xYLayout3 = new XYLayout();
	XYLayout xYLayout4 = new XYLayout();
	/**
	 * border1 and titledBorder1 are built in jbInit and replaced in loadInfo; border2 is the
	 * compound border actually set on jPanelMain, rebuilt at the end of loadInfo for the chosen
	 * mode.
	 */
	Border border1;
	TitledBorder titledBorder1;
	Border border2;
	CommandButton jButtonOk = new CommandButton();
	CommandButton jButtonCancel = new CommandButton();
  /**
   * Input in edit mode and result once the dialog hides: OK in edit mode overwrites this same
   * object's fields, OK in add mode replaces it with a new Alerts, and Cancel sets it to null. It
   * is public, so code outside the class can read the result.
   */
  public Alerts alertsObj = null;
  JLabel jLabelAlertName = new JLabel();
  JLabel jLabelCategory = new JLabel();
  JLabel jLabelNumLogs = new JLabel();
  JTextField jTextFieldAlertName = new JTextField();
  JTextField jTextFieldNumLogs = new JTextField();
  JTextField jTextFieldTime = new JTextField();
  JLabel jLabelTime = new JLabel();
  JTextField jTextFieldVictimip = new JTextField();
  JLabel jLabelVictimip = new JLabel();
  JTextField jTextFieldSourceip = new JTextField();
  JLabel jLabelSourceip = new JLabel();
  JLabel jLabelRuleid = new JLabel();
  JComboBox jComboBoxRuleid = new JComboBox();
  JLabel jLabelFamily = new JLabel();
  /**
   * These three lists are filled from RuntimeVars when the field initialisers run, before the
   * constructor body; jbInit later inserts "Any" at index 0 of each, and loadInfo's lookups fall
   * back to that entry.
   */
  JComboBox jComboBoxFamily = new JComboBox( RuntimeVars.getFamilies() );
  JComboBox jComboBoxCategory = new JComboBox( RuntimeVars.getCategories() );
  JComboBox jComboBoxPriority = new JComboBox( RuntimeVars.getPriorities() );
  JLabel jLabelPriority = new JLabel();
  String[] timeUnit = { "Sec", "Min", "Hours", "Days" };
  JLabel jLabelTimeUnit = new JLabel();
  JLabel jLabelAdminStatus = new JLabel();
  JRadioButton jRadiobuttonEnable = new JRadioButton();
  JRadioButton jRadiobuttonDisable = new JRadioButton();
  ButtonGroup buttonGroupEnableDisable = new ButtonGroup();
  JTextField jTextFieldDeleteDays = new JTextField();
  JLabel jLabelDeleteCount = new JLabel();
  JLabel jLabelDeleteCount1 = new JLabel();
  JTextField jTextFieldDeleteCount = new JTextField();
  JLabel jLabelDeleteDays = new JLabel();
  JLabel jLabelDeleteDay = new JLabel();
  JLabel jLabelEMail = new JLabel();
  JCheckBox jCheckBoxNotifyEMail = new JCheckBox();
  JTextField jTextFieldEMail = new JTextField();
  JPanel jPanelControl = new JPanel();

  /**
   * Set to "new" or "edit" by loadInfo. checkFields and OK test it with indexOf("new"), so only
   * the add path runs the duplicate-name query and creates a fresh Alerts.
   */
  String operation = "new";
  JButton jButtonHelp = new JButton();
  JCheckBox jCheckBoxIntimateAtleast = new JCheckBox();
  JTextField jTextFieldIntimateAtleast = new JTextField();
  JLabel jLabelIntimateAtleastMin = new JLabel();
  JCheckBox jCheckBoxUniqueIP = new JCheckBox();
  JLabel jLabelSingleIPOnly = new JLabel();

  /**
   * Order matters: jbInit must run before loadInfo, because loadInfo selects the "Any" entries and
   * fires the listeners that jbInit installs. When modal is true, a later setVisible(true) blocks
   * until OK, Cancel or the close box hides the dialog.
   */
  public DialogAlertPropsAddEdit( Frame frame, String title, boolean modal, Alerts alertsObj ) {
    super( frame, title, modal );

    this.alertsObj = alertsObj;

    // An exception thrown in jbInit, for example from charAt(0) on an empty mnemonic string, is
    // only printed; layout stops where it failed, pack and the location change are skipped, and
    // loadInfo still runs below.
    try {
      jbInit();
      pack();

      GlobalOptions.ChangeDialogLocation( this );
    } catch ( Exception exe ) {
      exe.printStackTrace();
    }

    loadInfo();
  }

  /**
   * Picks the mode from alertsObj. In edit mode it copies each stored field into its control,
   * mapping stored values back to what the form shows: -1 for logs or time becomes a blank field,
   * 0 for delete days or count becomes the defaults 30 and 25, and 0 for rule id means only "Any"
   * is offered. In both modes it then rebuilds the titled border and brings the email field into
   * line with its check box.
   */
  private void loadInfo() {

    if ( alertsObj != null ) {
      titledBorder1 = new TitledBorder( border1, RuntimeVars.getNativeLangString("Edit_Alert"));
      setTitle(RuntimeVars.productName+" - "+RuntimeVars.getNativeLangString("Edit_Alert"));

      operation = "edit";

      jPanelMain.setToolTipText(RuntimeVars.getNativeLangString(".jPanelMain_ToolTipText1"));
      jTextFieldAlertName.setText( alertsObj.getAlertname() );
      // The name field is locked in edit mode, matching checkFields, which runs the duplicate-name
      // query only when adding.
      jTextFieldAlertName.setEnabled(false);
      // A stored -1 shows as a blank field. checkFields treats a blank log count as an error, so
      // such an alert needs a number before OK accepts it.
      if ( alertsObj.getFilterlogs() != -1 )
        jTextFieldNumLogs.setText( Integer.toString( alertsObj.getFilterlogs() ) );
      else
        jTextFieldNumLogs.setText("");

      if (alertsObj.getEnabled() == 1 )
        jRadiobuttonEnable.setSelected(true);
      else
        jRadiobuttonDisable.setSelected(true);

      if ( alertsObj.getFiltertime() != -1 )
        jTextFieldTime.setText( alertsObj.getFiltertime() + "" );
      else
        jTextFieldTime.setText( "" );

      jTextFieldVictimip.setText( alertsObj.getFilterdestip() );
      jTextFieldSourceip.setText( alertsObj.getFiltersourceip() );

      // The "Any" entry from jbInit is removed so the list is rebuilt in the stored order. On an
      // empty list the first addItem becomes the selection, so a stored id of, say, 1234 shows
      // selected with "Any" after it; that selection change fires
      // jComboBoxRuleid_itemStateChanged, which sets family, category and priority to "Any" and
      // disables them.
      jComboBoxRuleid.removeAllItems();

      if ( alertsObj.getFilterruleid() != 0 ) {
          jComboBoxRuleid.addItem(Integer.toString( alertsObj.getFilterruleid() ));
        jComboBoxRuleid.addItem("Any");
      } else
        jComboBoxRuleid.addItem("Any");

      // A stored 0 is replaced by the defaults jbInit also uses: 30 days here and 25 for the count
      // below.
      if ( alertsObj.getDeletedays() != 0 )
        jTextFieldDeleteDays.setText( alertsObj.getDeletedays() + "" );
      else
        jTextFieldDeleteDays.setText("30");

      if ( alertsObj.getDeletecount() != 0 )
        jTextFieldDeleteCount.setText( alertsObj.getDeletecount() + "" );
      else
        jTextFieldDeleteCount.setText("25");

      if ( alertsObj.getEmailenabled() == 1 )
        jCheckBoxNotifyEMail.setSelected( true );
      else
        jCheckBoxNotifyEMail.setSelected( false );

      jTextFieldEMail.setText( alertsObj.getEmailids() );

      // The stored family id is turned into a name and matched against the list text without
      // regard to case. The loop keeps the last match, and if nothing matches index1 stays 0, the
      // "Any" entry jbInit inserted.
      String family = RuntimeVars.getFamilyFromID( alertsObj.getFilterfamily() ).toString();
      int index1 = 0;

      for ( int i = 0; i < jComboBoxFamily.getItemCount(); i++ )
        if ( jComboBoxFamily.getItemAt(i).toString() .equalsIgnoreCase( family ))
            index1 = i;

      jComboBoxFamily.setSelectedIndex( index1 );

      // Same lookup as for family; an unmatched name leaves "Any" selected.
      String category = RuntimeVars.getCategoryFromID( alertsObj.getFiltercategory() ).toString();
      int index = 0;

      for ( int i = 0; i < jComboBoxCategory.getItemCount(); i++ )
        if ( jComboBoxCategory.getItemAt(i).toString() .equalsIgnoreCase( category ))
            index = i;

      jComboBoxCategory.setSelectedIndex( index );

      // Priority is stored as the list text itself. The combo is not editable, so a stored value
      // missing from the list leaves the current choice, "Any", unchanged.
      jComboBoxPriority.setSelectedItem( alertsObj.getFilterpriority() );

      // Checking the box fires jCheckBoxIntimateAtleast_itemStateChanged, which enables the
      // interval field. When unchecked, the field keeps its default of 10, stays disabled, and the
      // stored periodic time is not shown.
      if (alertsObj.getAlertAtleastOnce() == 1 ) {
        jCheckBoxIntimateAtleast.setSelected( true );
        jTextFieldIntimateAtleast.setText(""+alertsObj.getPeriodicTime() );
      } else {
        jCheckBoxIntimateAtleast.setSelected( false );
      }

      if (alertsObj.getUniqueIP() == 1 ) {
        jCheckBoxUniqueIP.setSelected( true );
      } else {
        jCheckBoxUniqueIP.setSelected( false );
      }

    } else {
      // In add mode the controls keep the defaults set in jbInit; only the title and tooltip
      // change.
      titledBorder1 = new TitledBorder( border1, RuntimeVars.getNativeLangString("Add_Alert"));

      setTitle(RuntimeVars.productName+" - "+RuntimeVars.getNativeLangString("Add_Alert"));

      operation = "new";

        jPanelMain.setToolTipText(RuntimeVars.getNativeLangString("Alerts_jPanelMain_ToolTipText"));

    }

    // Wraps the mode's titled border in a 12-pixel empty border on every side and sets it on the
    // main panel, replacing the one jbInit set.
    border2 = BorderFactory.createCompoundBorder( titledBorder1,
			BorderFactory.createEmptyBorder( 12, 12, 12, 12 ) );
   		jPanelMain.setBorder( border2 );
        // Disable email address component depending on settings
        jCheckBoxNotifyEMail_itemStateChanged( null );
  }

  /**
   * Opens in add mode with no owner frame, not modal and an empty title; loadInfo then sets the
   * add-mode title.
   */
  public DialogAlertPropsAddEdit() {
    this( null, "", false, null );
  }

	/**
	 * Creates and places every control at fixed XYLayout coordinates, sets texts, tooltips and
	 * mnemonics from the language strings, installs the adapter listeners and fills the add-mode
	 * defaults. Runs before loadInfo, which overwrites those defaults in edit mode. Each mnemonic
	 * takes charAt(0) of its language string, so an empty string throws and aborts the rest of
	 * this method.
	 */
	private void jbInit() throws Exception {

        // Both branches build the same borders and differ only in the title key, Add_Alert or
        // Edit_Alert.
        if ( alertsObj == null ) {
  		border1 = BorderFactory.createLineBorder(SystemColor.controlText,1);
  		titledBorder1 = new TitledBorder(border1, RuntimeVars.getNativeLangString("Add_Alert"));
        	border2 = BorderFactory.createCompoundBorder( new TitledBorder( BorderFactory.createLineBorder( SystemColor.controlText, 1 ), RuntimeVars.getNativeLangString("Add_Alert") ),
			BorderFactory.createEmptyBorder( 12, 12, 12, 12 ) );
                 } else {
  		border1 = BorderFactory.createLineBorder(SystemColor.controlText,1);
  		titledBorder1 = new TitledBorder(border1, RuntimeVars.getNativeLangString("Edit_Alert"));
        	border2 = BorderFactory.createCompoundBorder( new TitledBorder( BorderFactory.createLineBorder( SystemColor.controlText, 1 ), RuntimeVars.getNativeLangString("Edit_Alert") ),
			BorderFactory.createEmptyBorder( 12, 12, 12, 12 ) );
                 }

		jPanelMain.setLayout(xYLayout1);
		jPanelMain.setBorder(border2);
		jPanelMain.setMaximumSize(new Dimension(32767, 32767));
		jPanelAlertFrequency.setLayout(xYLayout2);
		jPanelAlertFrequency.setBorder(new TitledBorder( BorderFactory.createEtchedBorder(Color.white, new Color(142, 142, 142)),RuntimeVars.getNativeLangString("PanelAlertProps_AlertFrequency")));
		jPanelAlertCriteria.setLayout(xYLayout3);
		jPanelAlertCriteria.setBorder(new TitledBorder( BorderFactory.createEtchedBorder(Color.white, new Color(142, 142, 142)),RuntimeVars.getNativeLangString("PanelAlertProps_AlertCriteria")));
		jPanelAlertMaintenance.setLayout(xYLayout4);
		jPanelAlertMaintenance.setBorder(new TitledBorder( BorderFactory.createEtchedBorder(Color.white, new Color(142, 142, 142)),RuntimeVars.getNativeLangString("PanelAlertProps_AlertMaintenance")));

    // The help button is set up fully but hidden at the end of this block, so it takes no clicks.
    jButtonHelp.setBorder( null );
    jButtonHelp.setDoubleBuffered( false );
    jButtonHelp.setOpaque( false );
    jButtonHelp.setActionCommand( "jButton1" );
    jButtonHelp.setBorderPainted( true );
    jButtonHelp.setText( "" );
    jButtonHelp.setSelected( false );
    jButtonHelp.setIcon(new ImageIcon(com.belvibex.iips.gui.FrameMain.class.getResource(RuntimeVars.getNativeLangString("images_help_bw_png"))));
    jButtonHelp.addActionListener(new com.belvibex.iips.gui.DialogAlertPropsAddEdit_jButtonHelp_actionAdapter(this));
    jButtonHelp.setToolTipText(RuntimeVars.getNativeLangString("Click_this_button_to5"));
    jButtonHelp.setVisible(false);

    // OK button Displayed in dialog
    jButtonOk.setText(RuntimeVars.getNativeLangString("jButtonOk_Text"));
    jButtonOk.addActionListener(new com.belvibex.iips.gui.DialogAlertPropsAddEdit_jButtonOk_actionAdapter(this));
    jButtonOk.setToolTipText(RuntimeVars.getNativeLangString("jButtonOk_ToolTipText"));
    jButtonOk.setIcon(new ImageIcon(DialogAlertPropsAddEdit.class.getResource(RuntimeVars.getNativeLangString("jButtonOk_Icon"))));
    jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("single_char_26").charAt(0));

    // Label for Alert name
    jLabelAlertName.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jLabelAlertName_ToolTipText"));
    jLabelAlertName.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_27").charAt(0));
    jLabelAlertName.setLabelFor(jTextFieldAlertName);
    jLabelAlertName.setText( "*"+" "+RuntimeVars.getNativeLangString("jLabelAlertName_Text"));

    // Cancel button displayed in Dialog
    jButtonCancel.setText(RuntimeVars.getNativeLangString("jButtonCancel_Text"));
    jButtonCancel.addActionListener(new com.belvibex.iips.gui.DialogAlertPropsAddEdit_jButtonCancel_actionAdapter(this));
    jButtonCancel.setToolTipText(RuntimeVars.getNativeLangString("jButtonCancel_ToolTipText"));
    jButtonCancel.setIcon(new ImageIcon(DialogAlertPropsAddEdit.class.getResource(RuntimeVars.getNativeLangString("jButtonCancel_Icon"))));
    jButtonCancel.setMnemonic(RuntimeVars.getNativeLangString("single_char_28").charAt(0));

    // Label for Category
    jLabelCategory.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jLabelCategory_ToolTipText") );
    jLabelCategory.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_29").charAt(0));
    jLabelCategory.setLabelFor(jComboBoxCategory);
    jLabelCategory.setText(RuntimeVars.getNativeLangString("jLabelRuleCategory_Text"));

    // Inserting "Any" at index 0 and selecting it makes no family filter the default; OK maps that
    // entry to -1.
    jComboBoxFamily.insertItemAt("Any", 0);
    jComboBoxFamily.setSelectedIndex(0);
    jComboBoxFamily.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogAlertPropsAddEdit_jLabelFamily_ToolTipText") );

    // Label for Family of Alert
    jLabelFamily.setText(RuntimeVars.getNativeLangString("jLabelRuleFamily_Text"));
    jLabelFamily.setLabelFor(jComboBoxFamily);
    jLabelFamily.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_29").charAt(0));
    jLabelFamily.setToolTipText( RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogAlertPropsAddEdit_jLabelFamily_ToolTipText") );

    // Label for Number of Logs
    jLabelNumLogs.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jLabelNumLogs_ToolTipText") + RuntimeVars.getNativeLangString("after") +
                                  RuntimeVars.getNativeLangString("the_specified_numbers") + RuntimeVars.breakTag +
                                  RuntimeVars.getNativeLangString("jLabelTime_ToolTipText") + RuntimeVars.getNativeLangString("to") +
                                  RuntimeVars.getNativeLangString("be_generated_"));
    jLabelNumLogs.setLabelFor(jTextFieldNumLogs);
    jLabelNumLogs.setText(RuntimeVars.getNativeLangString("jLabelNumLogs_Text1"));

    // Label for Time in which logs are generated
    jLabelTime.setToolTipText( RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jLabelNumLogs_ToolTipText") + RuntimeVars.getNativeLangString("after") +
                                  RuntimeVars.getNativeLangString("the_specified_numbers") + RuntimeVars.breakTag +
                                  RuntimeVars.getNativeLangString("jLabelTime_ToolTipText") + RuntimeVars.getNativeLangString("to") +
                                  RuntimeVars.getNativeLangString("be_generated_"));
    jLabelTime.setLabelFor(jTextFieldTime);
    jLabelTime.setText(RuntimeVars.getNativeLangString("jLabelCount_in"));

    jTextFieldVictimip.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("IP_Addresses_ToolTipText") );
    jTextFieldVictimip.setText( "" );

    // Label for Victim IP Address
    jLabelVictimip.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("IP_Addresses_ToolTipText") );
    jLabelVictimip.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_32").charAt(0));
    jLabelVictimip.setLabelFor(jTextFieldVictimip);
    jLabelVictimip.setText(RuntimeVars.getNativeLangString("IP_Addresses")+" :");

    jTextFieldSourceip.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jTextFieldSourceip_ToolTipText") );
    jTextFieldSourceip.setText( "" );

    // Label for Source IP Address
    jLabelSourceip.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jTextFieldSourceip_ToolTipText") );
    jLabelSourceip.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_33").charAt(0));
    jLabelSourceip.setLabelFor(jTextFieldSourceip);
    jLabelSourceip.setText(RuntimeVars.getNativeLangString("Source_IP")+ ":");

    // Starts with only "Any". The combo is editable so a numeric rule id can be typed; the key and
    // item listeners keep the family, category and priority lists in step with it.
    jComboBoxRuleid.addItem( "Any" );
    jComboBoxRuleid.addKeyListener(new com.belvibex.iips.gui.DialogAlertPropsAddEdit_jComboBoxRuleid_keyAdapter(this));
    jComboBoxRuleid.addItemListener(new com.belvibex.iips.gui.DialogAlertPropsAddEdit_jComboBoxRuleid_itemAdapter(this));
    jComboBoxRuleid.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jLabelRuleid_ToolTipText") );
    jComboBoxRuleid.setEditable( true );

    // Label for Rule ID
    jLabelRuleid.setLabelFor(jComboBoxRuleid);
    jLabelRuleid.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jLabelRuleid_ToolTipText") );
    jLabelRuleid.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_34").charAt(0));
    jLabelRuleid.setLabelFor(jComboBoxRuleid);
    jLabelRuleid.setText(RuntimeVars.getNativeLangString("jLabelRuleID_Text"));

    // Label for Rule Priority
    jLabelPriority.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jComboBoxPriority_ToolTipText") );
    jLabelPriority.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_35").charAt(0));
    jLabelPriority.setLabelFor(jComboBoxPriority);
    jLabelPriority.setText(RuntimeVars.getNativeLangString("jLabelEventPriority_Text"));

     // Label for Unit of time
    jLabelTimeUnit.setToolTipText( RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jLabelNumLogs_ToolTipText") + RuntimeVars.getNativeLangString("after") +
                                  RuntimeVars.getNativeLangString("the_specified_numbers") + RuntimeVars.breakTag +
                                  RuntimeVars.getNativeLangString("jLabelTime_ToolTipText") + RuntimeVars.getNativeLangString("to") +
                                  RuntimeVars.getNativeLangString("be_generated_"));
    jLabelTimeUnit.setText(RuntimeVars.getNativeLangString("Min_s"));

    jTextFieldNumLogs.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jLabelNumLogs_ToolTipText") + RuntimeVars.getNativeLangString("after") +
                                  RuntimeVars.getNativeLangString("the_specified_numbers") + RuntimeVars.breakTag +
                                  RuntimeVars.getNativeLangString("jLabelTime_ToolTipText") + RuntimeVars.getNativeLangString("to") +
                                  RuntimeVars.getNativeLangString("be_generated_"));
    // Add-mode defaults: 10 logs within a time of 1. Both must pass the ranges in checkFields, 1
    // to 1000 and 1 to 65535.
    jTextFieldNumLogs.setText("10");

    // Text Box for Time Period
    jTextFieldTime.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jLabelNumLogs_ToolTipText") + RuntimeVars.getNativeLangString("after") +
                                  RuntimeVars.getNativeLangString("the_specified_numbers") + RuntimeVars.breakTag +
                                  RuntimeVars.getNativeLangString("jLabelTime_ToolTipText") + RuntimeVars.getNativeLangString("to") +
                                  RuntimeVars.getNativeLangString("be_generated_"));
    jTextFieldTime.setText("1");

    // Label for Alert Status
    jLabelAdminStatus.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jCheckBoxEnable_ToolTipText") );
    jLabelAdminStatus.setText( RuntimeVars.getNativeLangString("PanelAlertProps_jLabelAdminStatus_Text") );

    // Radio button used to show status of alert
    jRadiobuttonEnable.setText( RuntimeVars.getNativeLangString("PanelAlertProps_jRadioButtonEnable_Text") );
    jRadiobuttonDisable.setText( RuntimeVars.getNativeLangString("PanelAlertProps_jRadioButtonDisable_Text") );
    // Enabled is the default; the button group keeps exactly one of the two selected, which OK
    // stores as 1 or 0.
    jRadiobuttonEnable.setSelected( true );
    buttonGroupEnableDisable.add( jRadiobuttonEnable );
    buttonGroupEnableDisable.add( jRadiobuttonDisable );

    // Text Box for Alert name
    jTextFieldAlertName.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jLabelAlertName_ToolTipText") );
    jTextFieldAlertName.setText( "" );

    // ComboBox for Alert Category
	jComboBoxCategory.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jLabelCategory_ToolTipText"));

    jComboBoxPriority.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jComboBoxPriority_ToolTipText") );

    // Text Box for Alert delete days
	jTextFieldDeleteDays.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogAlertPropsAddEdit_jLabelDeleteDays_ToolTip"));
    jTextFieldDeleteDays.setText("30");

    // Label for Deleting number of Logs per period (days)
    jLabelDeleteCount.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogAlertPropsAddEdit_jLabelDeleteCount_ToolTip") );
    jLabelDeleteCount.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DialogAlertPropsAddEdit_jLabelDeleteCount_Mnemonic").charAt(0));
    jLabelDeleteCount.setLabelFor(jTextFieldDeleteCount);
    jLabelDeleteCount.setText(RuntimeVars.getNativeLangString("DialogAlertPropsAddEdit_jLabelDeleteCount_Text") );

    jLabelDeleteCount1.setText(RuntimeVars.getNativeLangString("DialogAlertPropsAddEdit_jLabelDeleteCount1_Text"));

    // Text Box for Number of logs per period (days) that will be deleted
	jTextFieldDeleteCount.setToolTipText( RuntimeVars.startHtmlTag +RuntimeVars.getNativeLangString("DialogAlertPropsAddEdit_jLabelDeleteCount_ToolTip") );
    jTextFieldDeleteCount.setText( "25" );

    jLabelDeleteDays.setText(RuntimeVars.getNativeLangString("DialogAlertPropsAddEdit_jLabelDeleteDays_Text"));
    jLabelDeleteDays.setLabelFor(jTextFieldDeleteDays);
    jLabelDeleteDays.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DialogAlertPropsAddEdit_jLabelDeleteDays_Mnemonic").charAt(0));
    jLabelDeleteDays.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogAlertPropsAddEdit_jLabelDeleteDays_ToolTip") );

    jLabelDeleteDay.setText(RuntimeVars.getNativeLangString("DialogAlertPropsAddEdit_jLabelDeleteDay_Text"));
    jLabelDeleteDay.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogAlertPropsAddEdit_jLabelDeleteDays_ToolTip") );

    jCheckBoxNotifyEMail.setHorizontalAlignment(SwingConstants.LEFT);
    jCheckBoxNotifyEMail.setHorizontalTextPosition(SwingConstants.TRAILING);
    jCheckBoxNotifyEMail.setText(RuntimeVars.getNativeLangString("DialogAlertPropsAddEdit_jCheckBoxNotifyEMail_Text"));
    // Action Adapter for checkbox used to set EMail Notfication
    jCheckBoxNotifyEMail.addItemListener(new com.belvibex.iips.gui.DialogAlertPropsAddEdit_jCheckBoxNotifyEMail_itemAdapter(this));
    jCheckBoxNotifyEMail.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogAlertPropsAddEdit_jCheckBoxNotifyEMail_ToolTipText") );
    jCheckBoxNotifyEMail.setMnemonic(RuntimeVars.getNativeLangString("DialogAlertPropsAddEdit_jCheckBoxNotifyEMail_Mnemonic").charAt(0));

    jLabelEMail.setText(RuntimeVars.getNativeLangString("DialogAlertPropsAddEdit_jLabelEMail_Text"));
    jLabelEMail.setToolTipText(RuntimeVars.getNativeLangString("DialogAlertPropsAddEdit_jLabelEMail_ToolTipText"));
    jLabelEMail.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DialogAlertPropsAddEdit_jLabelEMail_Mnemonic").charAt(0));

    // Text Box for EMail IDs
    jTextFieldEMail.setToolTipText(RuntimeVars.getNativeLangString("DialogAlertPropsAddEdit_jTextFieldEMail_ToolTipText"));
    // This text is overwritten at the end of jbInit by the SMTPTo global property.
    jTextFieldEMail.setText("you@yourcompany.com");

    jCheckBoxIntimateAtleast.setText(RuntimeVars.getNativeLangString("DialogAlertPropsAddEdit_jCheckBoxIntimateAtleast_Text"));
    jCheckBoxIntimateAtleast.setToolTipText(RuntimeVars.getNativeLangString("DialogAlertPropsAddEdit_jCheckBoxIntimateAtleast_ToolTipText") );
    jCheckBoxIntimateAtleast.addItemListener(new com.belvibex.iips.gui.DialogAlertPropsAddEdit_jCheckBoxIntimateAtleast_itemAdapter(this));
    // The interval field starts disabled; only the check box listener enables it, and checkFields
    // reads it only when the box is checked.
    jTextFieldIntimateAtleast.setText("10");
    jTextFieldIntimateAtleast.setEnabled( false );

    jLabelIntimateAtleastMin.setText(RuntimeVars.getNativeLangString("DialogAlertPropsAddEdit_jCheckBoxIntimateAtleastMin_Text"));

    jCheckBoxUniqueIP.setText(RuntimeVars.getNativeLangString("DialogAlertPropsAddEdit_jCheckBoxUniqueIP_Text"));
    jCheckBoxUniqueIP.setToolTipText(RuntimeVars.getNativeLangString("DialogAlertPropsAddEdit_jCheckBoxUniqueIP_ToolTipText"));

    jLabelSingleIPOnly.setText("SingleIP Address");
    jLabelSingleIPOnly.setForeground( Color.RED );
    jPanelControl.setMinimumSize(new Dimension(12, 112));
		// Closing the window goes through this adapter to this_windowClosing, which behaves
		// exactly like Cancel.
		this.addWindowListener(new com.belvibex.iips.gui.DialogAlertPropsAddEdit_this_windowAdapter(this));
		getContentPane().add(jPanelMain, BorderLayout.CENTER);

		// XYConstraints are x, y, width and height in pixels within each panel, so moving one
		// control means adjusting its neighbours by hand.
		jPanelAlertFrequency.add(jLabelNumLogs, new XYConstraints(3, 3, 40, 22));
		jPanelAlertFrequency.add(jTextFieldNumLogs,	new XYConstraints(45, 3, 50, 22));
		jPanelAlertFrequency.add(jLabelTime, new XYConstraints(95, 3, 185, 22));
		jPanelAlertFrequency.add(jTextFieldTime, new XYConstraints(280, 3, 50, 22));
		jPanelAlertFrequency.add(jLabelTimeUnit, new XYConstraints(330, 3, 55, 22));
                jPanelAlertFrequency.add(jCheckBoxIntimateAtleast,        new XYConstraints(5, 33, 145, 22));
		jPanelAlertFrequency.add(jTextFieldIntimateAtleast, new XYConstraints(155, 33, 60, 22));
		jPanelAlertFrequency.add(jLabelIntimateAtleastMin, new XYConstraints(218, 33, 55, 22));
		jPanelAlertCriteria.add(jLabelVictimip,        new XYConstraints(5, 2, 114, 22));
		jPanelAlertCriteria.add(jTextFieldVictimip,   new XYConstraints(105, 2, 170, 22));
		jPanelAlertCriteria.add(jCheckBoxUniqueIP,    new XYConstraints(5, 32, 290, 22));
		jPanelAlertCriteria.add(jLabelRuleid, new XYConstraints(5, 62, 118, 22));
		jPanelAlertCriteria.add(jComboBoxRuleid,	new XYConstraints(125, 62, 187, 22));
		jPanelAlertCriteria.add(jLabelFamily, new XYConstraints(5, 92, 114, 22));
		jPanelAlertCriteria.add(jComboBoxFamily,	new XYConstraints(125, 92, 187, 22));
		jPanelAlertCriteria.add(jLabelCategory, new XYConstraints(5, 122, 114, 22));
		jPanelAlertCriteria.add(jComboBoxCategory,	new XYConstraints(125, 122, 187, 22));
		jPanelAlertCriteria.add(jLabelPriority, new XYConstraints(5, 152, 114, 22));
		jPanelAlertCriteria.add(jComboBoxPriority,	new XYConstraints(125, 152, 187, 22));
		jPanelAlertMaintenance.add(jLabelDeleteDays, new XYConstraints(5, 2, 175, 22));
		jPanelAlertMaintenance.add(jTextFieldDeleteDays,        new XYConstraints(180, 2, 81, 22));
		jPanelAlertMaintenance.add(jLabelDeleteDay, new XYConstraints(265, 2, 50, 22));
                jPanelAlertMaintenance.add(jLabelDeleteCount, new XYConstraints(5, 32, 114, 22));
		jPanelAlertMaintenance.add(jTextFieldDeleteCount, new XYConstraints(125, 32, 83, 22));
                jPanelAlertMaintenance.add(jLabelDeleteCount1, new XYConstraints(215, 32, 114, 22));
		jPanelAlertMaintenance.add(jCheckBoxNotifyEMail,        new XYConstraints(122, 60, 114, 22));
		jPanelAlertMaintenance.add(jLabelEMail, new XYConstraints(5, 87, 114, 22));
		jPanelAlertMaintenance.add(jTextFieldEMail,        new XYConstraints(125, 87, 179, 22));
    jPanelMain.add(jButtonHelp,            new XYConstraints(320, -10, 20, 20));
		jPanelMain.add(jLabelAlertName, new XYConstraints(5, 2, 114, 22));
		jPanelMain.add(jTextFieldAlertName,	new XYConstraints(125, 2, 179, 22));
		jPanelMain.add(jLabelAdminStatus, new XYConstraints(5, 30, 100, 22));
		jPanelMain.add(jRadiobuttonEnable, new XYConstraints(125, 30, 70, 22));
		jPanelMain.add(jRadiobuttonDisable, new XYConstraints(200, 30, 100, 22));
		// The three group panels stack vertically: frequency from y 49 with height 100, criteria
		// from y 147 with height 210, maintenance from y 357 with height 150, each beginning where
		// the previous one ends, within a couple of pixels.
		jPanelMain.add(jPanelAlertFrequency,    new XYConstraints(0, 49, 400, 100));
		jPanelMain.add(jPanelAlertCriteria,     new XYConstraints(0, 147, 400, 210));
		jPanelMain.add(jPanelAlertMaintenance,            new XYConstraints(0, 357, 400, 150));
		getContentPane().add(jPanelControl, BorderLayout.SOUTH);
                jPanelControl.add(jButtonOk, null);
                jPanelControl.add(jButtonCancel, null);

        // Category and priority get their "Any" entry here, after layout, while family got it
        // earlier; all three end up with "Any" selected at index 0.
        jComboBoxCategory.insertItemAt("Any", 0);
        jComboBoxCategory.setSelectedIndex(0);

        jComboBoxPriority.insertItemAt("Any",0);
        jComboBoxPriority.setSelectedIndex(0);

        // Replaces the earlier text with the SMTPTo property, or a built-in fallback when the
        // property is absent; loadInfo replaces it again in edit mode.
        jTextFieldEMail.setText( GlobalOptions.GlobalProp.getProperty("SMTPTo", "sysadmin@yoursmtpserver.com"));
  }

  /**
   * Validates every control without stopping at the first problem and returns the messages joined
   * as HTML list items; an empty string means the form is valid. Besides reading the controls it
   * may query the database for duplicate names and, when a rule id is typed, resets family,
   * category and priority to "Any". OK calls it before copying anything into alertsObj, so the
   * parseInt calls there get numbers already checked here.
   */
  public String checkFields() {
    String err = "";

    // Check what the user has typed to verify the data entered

    if ( jTextFieldAlertName.getText().trim().length() < 1 )
      err += " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Alert_Name_must_be");

    // If Adding new Alert check for duplicate Alert Name
    if ( operation.indexOf( "new" ) != -1 )
      try {
        // A fresh Alerts is used only to run the query. Any row with the same trimmed name counts
        // as a duplicate, with formatString applied to the name before it goes into the WHERE
        // clause. An SQLException is caught and ignored, so a failed query adds no error and the
        // name is accepted.
        Alerts alerts = new Alerts();

        Vector vecAlertNames = alerts.retrieveAllWhere(" AlertName = " + DatabaseAccess.formatString( jTextFieldAlertName.getText().trim() ));

        // Logs only the number of matching rows.
        GlobalOptions.GlobalLog.info( vecAlertNames.size() + "" );

        if ( vecAlertNames.size() != 0 )
          err += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Duplicate_Alert_Name");
      } catch ( SQLException exe ) {}

    int tmp;

    // The log count is required and must be 1 to 1000; a blank field, a non-number and an
    // out-of-range number each get their own message.
    if ( jTextFieldNumLogs.getText().trim().length() > 0 )
      try {
        tmp = Integer.parseInt( jTextFieldNumLogs.getText().trim() );

        if ( tmp < 1 || tmp > 1000 )
          err += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_No_of_Logs");
      } catch ( java.lang.NumberFormatException ex ) {
        err += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_No_of_Logs1");
      }
    else
      err += " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("No_of_Logs_must_be");

    // Time is required and must be 1 to 65535, with the same three kinds of message as the log
    // count.
    if ( jTextFieldTime.getText().trim().length() > 0 )
      try {
        tmp = Integer.parseInt( jTextFieldTime.getText().trim() );

        if ( tmp < 1 || tmp > 65535 )
          err += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_Time_Period");
      } catch ( java.lang.NumberFormatException ex ) {
        err += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_Time_Period1");
      }
    else
      err += " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Time_Period_must_be");

    if (jTextFieldVictimip.getText().trim().length() > 0) {
        // Check for valid IP address
        try {

              // Tokens seperated by comma will be checked
              StringTokenizer multiIp = new StringTokenizer(jTextFieldVictimip.getText().trim(), ",");

              // Each comma entry is checked on its own, and a failure in one entry is caught
              // inside this loop, so the remaining entries are still checked.
              while (multiIp.hasMoreTokens()) {

                  String token = multiIp.nextToken();

                 try {
                      StringTokenizer st = new StringTokenizer(token.trim(), "-");

                      boolean hyphenFlag = false;
                      boolean slashFlag = false;
                      int ipc = 0;

                      // The flags come from the whole entry, not the current part: hyphenFlag
                      // marks a range and slashFlag a /bits suffix somewhere in it.
                      if ( token.trim().indexOf("-") != -1)
                        hyphenFlag = true;

                     if ( token.trim().indexOf("/") != -1)
                        slashFlag = true;

                     while (st.hasMoreTokens()) {
                          String tok = st.nextToken();
                          // Only the first part, while ipc is still 0, has its /bits suffix parsed
                          // and stripped. In a range, ipc has already counted the first part when
                          // the second is read, so a suffix on the second part stays in its last
                          // octet and fails parseInt, which the per-entry catch reports.
                          if (slashFlag == true && ipc == 0 ){
                              String subNet = tok.substring(tok.indexOf("/")+1, tok.length());
                              try {
                                  tmp = Integer.parseInt(subNet);

                                  if ( tmp < 1 || tmp > 32 )
                                    err += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_subnet_for_IP_Addresses");

                              } catch (Exception exe) {
                                    err += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_subnet_for_IP_Addresses");
					exe.printStackTrace();
                              }

                              tok = tok.substring(0,tok.indexOf("/"));

                          }

            		// ipc counts the parts of a range; the check after the loop requires it to
            		// reach exactly 2.
            		if (hyphenFlag == true)
                           ipc++;

                          // Octets are split on "."; a non-number makes parseInt throw, which the
                          // per-entry catch turns into one IP message.
                          StringTokenizer st2 = new StringTokenizer(tok, ".");
                          int idx = 0;
                          boolean inIP = false;
                              while (st2.hasMoreTokens()) {
                                  String sToken = st2.nextToken();
                                  idx++;

                                  tmp = Integer.parseInt(sToken);

                                  if ( tmp < 0 || tmp > 255) {
				      inIP = true;
                                      err += " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("The_IP_Addresses");
                                  }
                              }

                        // A part must have exactly four octets with no leading, trailing or
                        // doubled dot. The explicit dot checks are needed because StringTokenizer
                        // skips empty tokens: 1..2.3.4 still yields four octets and would pass the
                        // count alone.
                        if ( (idx != 4 || tok.startsWith(".") || tok.endsWith(".") || tok.indexOf("..") != -1) && (inIP == false) )
                          err += " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("The_IP_Addresses");
                     }
                     if ( hyphenFlag == true && ipc != 2 && slashFlag == false )
                      err += " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("The_IP_Addresses");

                   } catch (Exception ex2) {
                            // Any exception while checking this entry, such as a non-numeric
                            // octet, adds one generic IP message, and the loop moves on to the
                            // next entry.
                            err += " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("The_IP_Addresses");
                    }
                }

          } catch (Exception exe) {
            err += " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("The_IP_Addresses");

          }
    }
    // The source IP is a single dotted address only: no list, range or suffix. It gets the same
    // octet range and shape checks as each victim part, and any parse failure adds one source-IP
    // message.
    if (jTextFieldSourceip.getText().trim().length() > 0) {
        // Check for valid IP address
        try {
          StringTokenizer st = new StringTokenizer(jTextFieldSourceip.getText().trim(), ".");
          int idx = 0;
          boolean inIP = false;

            while (st.hasMoreTokens()) {
                String sToken = st.nextToken();
                idx++;

                tmp = Integer.parseInt(sToken);

                if (tmp < 0 || tmp > 255) {
					   inIP = true;
                    err += " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("The_Source_IP_Address");
                    }
		  }
          if ( (idx != 4 || jTextFieldSourceip.getText().trim().startsWith(".") || jTextFieldSourceip.getText().trim().endsWith(".") || jTextFieldSourceip.getText().trim().indexOf("..") != -1) && (inIP == false) )
            err += " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("The_Source_IP_Address");
        } catch (Exception exe) {
          err += " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("The_Source_IP_Address");
        }
       }
	// The periodic interval is checked only when its box is checked: it must be 1 to 65535 and not
	// smaller than the time period. Example: time 5 with interval 3 adds Invalid_AtleastOnceTime,
	// while an interval of 5 or more passes.
	if (jCheckBoxIntimateAtleast.isSelected()) {
    // checking the periodic alert interval
    if ( jTextFieldIntimateAtleast.getText().trim().length() > 0 )
      try {
        tmp = Integer.parseInt( jTextFieldIntimateAtleast.getText().trim() );

        if ( tmp < 1 || tmp > 65535 )
          err += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_AtleastOnceTime_Period");
      } catch ( java.lang.NumberFormatException ex ) {
        err += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_AtleastOnceTime_Period1");
      }

         if( jTextFieldIntimateAtleast.getText().trim().length() > 0) {
            try {
              // The comparison is skipped when the time field is blank, since that case already
              // has its own required-field message.
              if ( jTextFieldTime.getText().trim().length() > 0 && Integer.parseInt(jTextFieldIntimateAtleast.getText().trim())<Integer.parseInt(jTextFieldTime.getText().trim()))
                  err += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_AtleastOnceTime");
            } catch ( java.lang.NumberFormatException ex ) {
              // invalid numbers are already reported above
            }
         } else
            err +=" "+ RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("AtleastOnceTime_Period_must_be");

   }

   // A typed rule id must be a whole number from 1 to 2147483647, the largest int, as OK stores it
   // with Integer.parseInt. compareTo(0) < 1 rejects 0 and negatives, and compareTo(max) == 1
   // rejects larger values. This step also resets family, category and priority to "Any", even
   // when the id fails to parse, so checking changes the form.
   if ( jComboBoxRuleid.getSelectedItem() != null && jComboBoxRuleid.getSelectedItem().toString().trim().length() > 0 && jComboBoxRuleid.getSelectedItem().toString().trim().equalsIgnoreCase("Any") == false ) {
        try {
            // These fields will be reset as an  unique rule id is saved
            jComboBoxFamily.setSelectedItem("Any");
            jComboBoxCategory.setSelectedItem("Any");
            jComboBoxPriority.setSelectedItem("Any");
            // BigInteger parses ids of any length, so an id too big for an int gets the range
            // message rather than the not-a-number message that Integer.parseInt would lead to.
            BigInteger tmpBig = new BigInteger(jComboBoxRuleid.getSelectedItem().toString().trim());
            if ( tmpBig.compareTo(new BigInteger("0")) < 1 || tmpBig.compareTo(new BigInteger("2147483647")) == 1 )
                err += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_Rule_Id_shall");
         } catch (java.lang.NumberFormatException ex) {
            err += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_Rule_Id");
         }

      }

      // At least one filter must be set: a rule id, or a family, category or priority other than
      // "Any". A typed rule id passes this even though the step above reset the other three to
      // "Any".
      if ( ( jComboBoxRuleid.getSelectedItem().toString().trim().length() == 0
            || jComboBoxRuleid.getSelectedItem().toString().trim().equalsIgnoreCase("Any") )
            && jComboBoxCategory.getSelectedItem().toString().equalsIgnoreCase("Any")
            && jComboBoxFamily.getSelectedItem().toString().equalsIgnoreCase("Any")
            && jComboBoxPriority.getSelectedItem().toString().equalsIgnoreCase("Any") )
            err += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("DialogAlertPropsAddEdit_Invalid_Criteria_One") + RuntimeVars.endLiTag;

    // Delete days must be 1 to 365; blank or non-numeric text fails the parse and gets the same
    // message as an out-of-range value.
    try {
        int days = Integer.parseInt( jTextFieldDeleteDays.getText().trim() );
        if ( days < 1 || days > 365 )
            err += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_Alert_Delete_Days");
    } catch ( Exception exe ) {
        err += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_Alert_Delete_Days");
    }

    // Delete count must be 1 to 100, with one message for any failure.
    try {
        int count = Integer.parseInt( jTextFieldDeleteCount.getText().trim() );
        if ( count < 1 || count > 100 )
            err += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_Alert_Delete_Count");
    } catch ( Exception exe ) {
        err += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_Alert_Delete_Count");
    }

    // The email list is validated even when notification is unchecked, so an invalid value there
    // blocks OK either way.
    if ( FieldValidator.validateEMailAddr(jTextFieldEMail.getText()) == false )
        err += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("DialogAlertPropsAddEdit_Invalid_EmailID");

    return err;
  }

  void jButtonHelp_actionPerformed(ActionEvent e) {
    if ( !operation.equalsIgnoreCase("new") )
      if ( operation.equalsIgnoreCase("edit") )
        ;
      else
        ;
  }

  /**
   * Runs checkFields first. With any error it shows the messages in a modal DialogOk and leaves
   * this dialog open with alertsObj untouched. With none it copies every control into alertsObj,
   * converting the form's "Any" and blank choices to the stored values, and hides the dialog.
   */
  void jButtonOk_actionPerformed(ActionEvent e) {
    String err = checkFields();

    if ( err.equals("") == false ) {

      new DialogOk( RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_1") + getTitle(),
                RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("The_Following_errors") + RuntimeVars.breakTag + err + RuntimeVars.endHtmlTag, true ).setVisible(true);
    } else {
      // Add mode writes into a new Alerts; edit mode changes the object that was passed in, in
      // place.
      if ( operation.indexOf("new") != -1 ) {
        alertsObj = new Alerts();
      }

      alertsObj.setAlertname(jTextFieldAlertName.getText().trim());
      // Blank maps back to -1, the value loadInfo shows as blank.
      if ( jTextFieldNumLogs.getText().trim().length() > 0 )
        alertsObj.setFilterlogs(Integer.parseInt(jTextFieldNumLogs.getText().trim()));
      else
        alertsObj.setFilterlogs( -1 );

      if ( jTextFieldTime.getText().trim().length() > 0 )
        alertsObj.setFiltertime( Integer.parseInt( jTextFieldTime.getText().trim()));
      else
        alertsObj.setFiltertime(-1);

      alertsObj.setFilterdestip( jTextFieldVictimip.getText().trim());
      alertsObj.setFiltersourceip( jTextFieldSourceip.getText().trim());
      // The current log counter is reset to 0 on every save, edits included.
      alertsObj.setCurlogs(0);

      if ( jRadiobuttonEnable.isSelected() )
        alertsObj.setEnabled(1);
      else
        alertsObj.setEnabled(0);

      // An "Any" or blank rule id is stored as 0, the value loadInfo treats as no rule id. The
      // parse stays in range because checkFields limited the id to 1 through the largest int.
      if ( jComboBoxRuleid.getSelectedItem().toString().trim().length() > 0 && jComboBoxRuleid.getSelectedItem().toString().trim().equalsIgnoreCase("Any") == false )
         alertsObj.setFilterruleid( Integer.parseInt( jComboBoxRuleid.getSelectedItem().toString().trim() ));
      else
         alertsObj.setFilterruleid(0);

      // Family and category use -1 for "Any"; other names go through the RuntimeVars name-to-id
      // lookup, the reverse of the id-to-name lookup loadInfo uses.
      if ( jComboBoxFamily.getSelectedItem().toString().equalsIgnoreCase("Any") )
        alertsObj.setFilterfamily( -1 ); // If Any then use -1 to indicate
      else
        alertsObj.setFilterfamily( RuntimeVars.getFamilyFromName(jComboBoxFamily.getSelectedItem().toString()));

      if ( jComboBoxCategory.getSelectedItem().toString().equalsIgnoreCase("Any") )
        alertsObj.setFiltercategory( -1 ); // If Any then use -1 to indicate
      else
        alertsObj.setFiltercategory( RuntimeVars.getCategoryFromName(jComboBoxCategory.getSelectedItem().toString()));

      // Priority is saved as its text, so "Any" is stored literally, not as -1.
      alertsObj.setFilterpriority((String)jComboBoxPriority.getSelectedItem());
      alertsObj.setDeletedays( Integer.parseInt( jTextFieldDeleteDays.getText().trim()));
      alertsObj.setDeletecount( Integer.parseInt( jTextFieldDeleteCount.getText().trim()));

      if ( jCheckBoxNotifyEMail.isSelected() )
        alertsObj.setEmailenabled(1);
      else
        alertsObj.setEmailenabled(0);

      // Stored exactly as typed, without the trim the other text fields get.
      alertsObj.setEmailids( jTextFieldEMail.getText());

      // The interval is stored only when the box is checked; otherwise the flag is 0 and the
      // interval -1.
      if (jCheckBoxIntimateAtleast.isSelected()) {
        alertsObj.setAlertAtleastOnce(1);
        if ( jTextFieldIntimateAtleast.getText().trim().length() > 0 )
            alertsObj.setPeriodicTime(Integer.parseInt(jTextFieldIntimateAtleast.getText().trim()));
        else
            alertsObj.setPeriodicTime(-1);
      } else {
        alertsObj.setAlertAtleastOnce(0);
        alertsObj.setPeriodicTime( -1 );
      }
      // Always reset to 0
      alertsObj.setPeriodicCurLogs(0);

      if (jCheckBoxUniqueIP.isSelected()) {
        alertsObj.setUniqueIP(1);
      } else {
        alertsObj.setUniqueIP(0);
      }

      // Hiding ends a modal setVisible(true) call in the code that showed the dialog, which can
      // then read alertsObj.
      this.setVisible(false);


    }
  }

  /**
   * Drops the reference even in edit mode, so a null alertsObj signals that nothing was accepted.
   * The passed object itself is unchanged, since only OK writes to it.
   */
  void jButtonCancel_actionPerformed(ActionEvent e) {
    alertsObj = null;
    this.setVisible(false);
  }

  /**
   * Ignores the event and reads the box directly, which is why loadInfo can call it with null to
   * sync the field after setting the box. Unchecked makes the email field read-only and grey;
   * checked makes it editable and white. The text is kept either way.
   */
  void jCheckBoxNotifyEMail_itemStateChanged(ItemEvent e) {
      if ( jCheckBoxNotifyEMail.isSelected() ) {
          jTextFieldEMail.setEditable( jCheckBoxNotifyEMail.isSelected() );
          jTextFieldEMail.setBackground( Color.WHITE );
      } else {
          jTextFieldEMail.setEditable( jCheckBoxNotifyEMail.isSelected() );
          jTextFieldEMail.setBackground( Color.LIGHT_GRAY );
      }
  }

  /**
   * Enables the interval field exactly while the box is checked; its text is kept while disabled.
   */
  void jCheckBoxIntimateAtleast_itemStateChanged(ItemEvent e) {
     jTextFieldIntimateAtleast.setEnabled( jCheckBoxIntimateAtleast.isSelected() );
  }

  /**
   * Runs on both deselect and select events and looks only at the current selection. "Any"
   * re-enables family, category and priority; anything else sets them to "Any" and disables them,
   * so a rule id is saved with all three at "Any".
   */
  void jComboBoxRuleid_itemStateChanged(ItemEvent e) {
    // Guards the moment removeAllItems in loadInfo empties the list, when there is no selection to
    // read.
    if ( jComboBoxRuleid.getItemCount() > 0 ) {
        if ( jComboBoxRuleid.getSelectedItem().toString().trim().equalsIgnoreCase("Any") ) {
                jComboBoxFamily.setEnabled(true);
                jComboBoxCategory.setEnabled(true);
                jComboBoxPriority.setEnabled(true);
        } else {
            jComboBoxFamily.setSelectedItem("Any");
            jComboBoxCategory.setSelectedItem("Any");
            jComboBoxPriority.setSelectedItem("Any");
            jComboBoxFamily.setEnabled(false);
            jComboBoxCategory.setEnabled(false);
            jComboBoxPriority.setEnabled(false);
        }
    }
  }

  /**
   * Uses the combo's selected item rather than the key in e. Unlike the item listener, it treats a
   * blank selection like a rule id and locks the three lists at "Any".
   */
  void jComboBoxRuleid_keyPressed(KeyEvent e) {
    if ( jComboBoxRuleid.getSelectedItem().toString().trim().length() > 0 && jComboBoxRuleid.getSelectedItem().toString().trim().equalsIgnoreCase("Any") ) {
                jComboBoxFamily.setEnabled(true);
                jComboBoxCategory.setEnabled(true);
                jComboBoxPriority.setEnabled(true);
    } else {
            jComboBoxFamily.setSelectedItem("Any");
            jComboBoxCategory.setSelectedItem("Any");
            jComboBoxPriority.setSelectedItem("Any");
            jComboBoxFamily.setEnabled(false);
            jComboBoxCategory.setEnabled(false);
            jComboBoxPriority.setEnabled(false);
    }
  }

  /**
   * Routes the window close box to Cancel, so closing also leaves alertsObj null.
   */
  void this_windowClosing(WindowEvent e) {
      jButtonCancel_actionPerformed(null);
  }


}
