/*
 * Shows and saves the port-scan settings of the current sensor: an enabled flag, a rate and a
 * sample time, both held as text. LoadData reads every Portscan row whose SensorID matches
 * RuntimeVars.sensorObj. It fills the fields from the last row and records the loaded values in
 * the OnLoad fields and in pScan. jButtonApply_actionPerformed compares the fields with that
 * snapshot, validates them through checkFields, copies them into pScan and updates the stored row
 * by sensor id. LoadData should run before Apply, since both the no-change test and the record
 * that gets written come from it.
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
import java.awt.FlowLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class PanelPortScan
    extends JPanel
{
  /**
   * Owner frame for the add dialog; the Apply and Ok handlers use RuntimeVars.frameMain instead.
   */
  FrameMain main = null;
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanelMain = new JPanel();
  Border border1;
  TitledBorder titledBorder1;
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel jPanelContent = new JPanel();
  Border border2;
  /**
   * Every record from the last LoadData, keyed by its recid as an Integer, so a duplicate recid
   * keeps only the later record.
   */
  Hashtable scansList = new Hashtable();
  JLabel jLabelRate = new JLabel();
  JLabel jLabelSecs = new JLabel();
  JCheckBox jCheckBoxEnabled = new JCheckBox();
  JTextField jTextFieldTime = new JTextField();
  JLabel jLabelTime = new JLabel();
  JTextField jTextFieldRate = new JTextField();
  XYLayout xYLayout1 = new XYLayout();
  JPanel jPanel1 = new JPanel();
  FlowLayout flowLayout1 = new FlowLayout();

  CommandButton jButtonOk = new CommandButton();
  CommandButton jButtonApply = new CommandButton();

  /**
   * Snapshot of the enabled flag, rate and sample time as last loaded; noChangeInConfiguration
   * compares the form against these three values.
   */
  boolean enabledOnLoad = false;
  String probeThresholdOnLoad = "";
  String probeIntervalOnLoad = "";
  /**
   * Record that Apply writes to: a blank Portscan until LoadData reads at least one row, then the
   * last row read.
   */
  Portscan pScan = new Portscan();

  /**
   * Any exception while building the components is printed and swallowed, leaving the panel partly
   * built; for example, an empty localized mnemonic string makes charAt(0) throw.
   */
  public PanelPortScan(FrameMain main ) {
    this.main = main;
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  /**
   * Places the widgets at absolute XYLayout coordinates. Labels sit at x=15 with width 120 and
   * text fields at x=150 with width 100. The rate row is at y=45, the time row at y=85, and the
   * seconds label at x=257 beside the time field.
   */
  void jbInit() throws Exception {
    border1 = BorderFactory.createLineBorder(SystemColor.controlText,1);
    titledBorder1 = new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText,1), RuntimeVars.getNativeLangString("User_defined_Services"));
    border2 = BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(SystemColor.controlText,1),BorderFactory.createEmptyBorder(12,12,0,12));
    this.setLayout(borderLayout1);
    jPanelMain.setBorder(border2);
    jPanelMain.setLayout(borderLayout2);
    jPanelContent.setLayout(xYLayout1);
    jLabelRate.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DialogPortscanAddEdit_jLabelRate_ToolTipText"));
    // Each mnemonic is the first character of a localized string.
    jLabelRate.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DialogPortscanAddEdit_jLabelRate_Mnemonic").charAt(0));
    jLabelRate.setLabelFor(jTextFieldRate);
    jLabelRate.setText(RuntimeVars.getNativeLangString("DialogPortscanAddEdit_jLabelRate_Text"));
    jLabelSecs.setAlignmentX( 0.5f );
	jLabelSecs.setToolTipText( RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogPortscanAddEdit_jLabelTime_ToolTipText") );
    jLabelSecs.setText(RuntimeVars.getNativeLangString("DialogPortscanAddEdit_jLabelSecs_ToolTipText"));
    jCheckBoxEnabled.setText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogPortscanAddEdit_jCheckBoxEnabled_Text"));
    jCheckBoxEnabled.setMnemonic(RuntimeVars.getNativeLangString("DialogPortscanAddEdit_jCheckBoxEnabled_Mnemonic").charAt(0));
    jTextFieldTime.setText("");
    jTextFieldTime.setAlignmentX( 0.5f );
    jTextFieldTime.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DialogPortscanAddEdit_jLabelRate_ToolTipText"));
    jTextFieldTime.setText("");
    jLabelTime.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DialogPortscanAddEdit_jLabelTime_ToolTipText"));
    jLabelTime.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DialogPortscanAddEdit_jLabelTime_Mnemonic").charAt(0));
    jLabelTime.setLabelFor(jTextFieldTime);
    jLabelTime.setText(RuntimeVars.getNativeLangString("DialogPortscanAddEdit_jLabelTime_Text"));
    jTextFieldRate.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("DialogPortscanAddEdit_jLabelRate_ToolTipText"));
    jTextFieldRate.setText("");
    jPanelContent.setMinimumSize(new Dimension(374, 2));
    jPanelContent.setPreferredSize(new Dimension(374, 2));
    jPanel1.setMaximumSize(new Dimension(32767, 32));
    jPanel1.setMinimumSize(new Dimension(10, 32));
    // As the SOUTH child of a BorderLayout this strip gets its preferred height of 50 pixels;
    // BorderLayout does not apply the 32-pixel maximum.
    jPanel1.setPreferredSize(new Dimension(10, 50));
    jPanel1.setLayout(flowLayout1);
    jButtonOk.setToolTipText( RuntimeVars.getNativeLangString("jButtonCancel_ToolTipText1") );
	jButtonOk.setIcon(new ImageIcon(PanelTimeout.class.getResource( RuntimeVars.getNativeLangString("jButtonOk_Icon") )));
	jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("single_char_26").charAt(0));
	jButtonOk.setText( RuntimeVars.getNativeLangString("jButtonOk_Text") );
	// The Ok button is built but hidden, so Apply is the only button shown in the strip.
	jButtonOk.setVisible(false);
    jButtonApply.setToolTipText( RuntimeVars.getNativeLangString("jButtonApply_ToolTipText3")+RuntimeVars.getNativeLangString("sensor"));
    jButtonApply.setHorizontalTextPosition(SwingConstants.TRAILING);
    jButtonApply.setIcon(new ImageIcon(PanelPortScan.class.getResource( RuntimeVars.getNativeLangString("jButtonApply_Icon") )));
    jButtonApply.setMnemonic(RuntimeVars.getNativeLangString("single_char_27").charAt(0));
    jButtonApply.setText( RuntimeVars.getNativeLangString("jButtonApply_Text") );
    // Clicks on Apply reach jButtonApply_actionPerformed through this adapter instance.
    jButtonApply.addActionListener(new PanelPortScan_jButtonApply_actionAdapter(this));
    this.add(jPanelMain, BorderLayout.CENTER);
    jPanelMain.add(jPanelContent, BorderLayout.CENTER);
    jPanelContent.add(jCheckBoxEnabled, new XYConstraints(146, 10, 74, -1));
    jPanelContent.add(jTextFieldTime, new XYConstraints(150, 85, 100, 22));
    jPanelContent.add(jLabelTime, new XYConstraints(15, 85, 120, 22));
    jPanelContent.add(jLabelRate, new XYConstraints(15, 45, 120, 22));
    jPanelContent.add(jTextFieldRate, new XYConstraints(150, 45, 100, 22));
    jPanelContent.add(jLabelSecs, new XYConstraints(257, 85, 85, 22));
    jPanelMain.add(jPanel1, BorderLayout.SOUTH);
    jPanel1.add(jButtonApply, null);
    jPanel1.add(jButtonOk, null);
  }

  /**
   * Sets the busy cursor, queries all rows for the current sensor id and copies each row into the
   * form in turn, so the last one wins. With no rows, or on an SQLException, the fields, snapshot
   * and pScan keep their previous values. The cursor is reset in both cases.
   */
  public void LoadData()
  {
    RuntimeVars.setBusyCursor();
    Vector scansVector;
    Portscan tmpPortscan = new Portscan();

    try {
		scansVector = tmpPortscan.retrieveAllWhere(" SensorID="+RuntimeVars.sensorObj.getSensorid());
		Enumeration enumScans = scansVector.elements();
		// A new table replaces the old one so records from an earlier load do not linger.
		scansList = new Hashtable();
		// the last record of this sensor fills the fields
		while( enumScans.hasMoreElements() ) {
			tmpPortscan = (Portscan) enumScans.nextElement();
			pScan = tmpPortscan;
			scansList.put( new Integer(tmpPortscan.getRecid()), tmpPortscan );
				// Only the value 1 counts as enabled; 0 or any other number leaves the box
				// unchecked.
				if(tmpPortscan.getEnabled() == 1)
				{
					jCheckBoxEnabled.setSelected(true);
					enabledOnLoad = true;
				}
				else
				{
					jCheckBoxEnabled.setSelected(false);
					enabledOnLoad = false;
				}
				jTextFieldRate.setText(tmpPortscan.getRate());//Getting the port threshold
				// The snapshot comes from the same row as the field, so an untouched form reads as
				// unchanged.
				probeThresholdOnLoad = tmpPortscan.getRate();

				jTextFieldTime.setText(tmpPortscan.getSampletime()); //Getting the probe interval
				probeIntervalOnLoad = tmpPortscan.getSampletime();

		}
    } catch(java.sql.SQLException ex) {
      ex.printStackTrace();
    }
    RuntimeVars.setDefaultCursor();
  }

  /**
   * Shows the add dialog; if its portscanObj is non-null afterwards, that record is inserted, and
   * a failed insert is logged with the SQL error code. The panel reloads in every case.
   */
  void jButtonAddNew_actionPerformed(ActionEvent e) {
    DialogPortscanAddEdit addScan = new DialogPortscanAddEdit(main,RuntimeVars.getNativeLangString("Add_new_Portscan"),true ,null);
    addScan.setVisible(true);

	if( addScan.portscanObj !=null ) {
		try {
			addScan.portscanObj.insert();
		} catch( SQLException ex ) {
			GlobalOptions.GlobalLog.severe(RuntimeVars.getNativeLangString("Error_Inserting")+ex.getErrorCode());
		}
	}
    LoadData();
  }
  void jButtonOk_actionPerformed(ActionEvent e) {
    RuntimeVars.frameMain.removePane(this);
  }
  /**
   * Concatenates the messages of both integer checks, time first and then rate, each with bounds 1
   * and 65000; Apply treats an empty result as valid.
   */
  public String checkFields()
  {
    String str="";
    str+=FieldValidator.validateInteger( jLabelTime.getText(), jTextFieldTime.getText() , true, 1 , 65000 );
    str+=FieldValidator.validateInteger( jLabelRate.getText(), jTextFieldRate.getText() , true, 1 , 65000 );
    return str;
  }
  void jButtonApply_actionPerformed(ActionEvent e) {
	 // This check comes before the busy cursor is set, so the early return needs no cursor reset.
	 if(noChangeInConfiguration()) return; // do nothing (just return) if no change found in the config.

	RuntimeVars.setBusyCursor();
	String errMsg=checkFields();
	// All errors appear in one HTML dialog, with a line break after the heading; the cursor is
	// reset and nothing is saved.
	if (!errMsg.equals("") )
	{
	  DialogOk dlg = new DialogOk ( RuntimeVars.frameMain,  RuntimeVars.getNativeLangString("Error_PortScan")  , RuntimeVars.startHtmlTag +RuntimeVars.getNativeLangString("The_Following_errors")+ RuntimeVars.breakTag  + errMsg + RuntimeVars.endHtmlTag, true);
	  dlg.setVisible(true);
	  RuntimeVars.setDefaultCursor();
	  return;
	}
	try
	{
		// The flag is stored as 1 or 0, which matches the == 1 test in LoadData.
		if( jCheckBoxEnabled.isSelected() )
			pScan.setEnabled(1);
		else
			pScan.setEnabled(0);

		// Values are saved trimmed, while noChangeInConfiguration compares untrimmed text: editing
		// a loaded rate of "10" to "10 " counts as a change and saves "10" again.
		pScan.setRate( jTextFieldRate.getText().trim() );
		pScan.setSampletime( jTextFieldTime.getText().trim() );
		// Every save sets snet to "All", whatever it held before.
		pScan.setSnet("All");
		// The update is keyed by the sensor id, not by the record's recid. A failed update is
		// reported by the catch below.
		if( !pScan.updateBySensorID( ""+RuntimeVars.sensorObj.getSensorid() ) )
			throw new java.sql.SQLException( pScan.getError() );
	}catch( java.sql.SQLException sqlex )
	{
		// On failure a log entry is written and the user is told. The cursor is reset and sync
		// blinking is not started.
		GlobalOptions.GlobalLog.severe("Error, while saving the portscan record..."+sqlex.getMessage());
		DialogOk dlg = new DialogOk ( RuntimeVars.frameMain,  RuntimeVars.getNativeLangString("Error_PortScan")  , "Error, while saving the portscan record..."+sqlex.getMessage(), true);
		dlg.setVisible(true);
		RuntimeVars.setDefaultCursor();
		return;
	}
	// Reached only after a successful update; sync blinking starts once the cursor is back to
	// normal.
	RuntimeVars.setDefaultCursor();
	RuntimeVars.frameMain.startBlinkSync();
  }
  /**
   * True only when rate, time and checkbox all equal the snapshot; text is compared exactly, so
   * any whitespace difference counts as a change.
   */
  boolean noChangeInConfiguration()
  {
	if(jTextFieldRate.getText().equals(probeThresholdOnLoad) && jTextFieldTime.getText().equals(probeIntervalOnLoad) && jCheckBoxEnabled.isSelected() == enabledOnLoad)
		return true;
	  return false;
  }
}
