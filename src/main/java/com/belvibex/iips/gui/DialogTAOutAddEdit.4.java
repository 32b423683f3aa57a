package com.belvibex.iips.gui;

import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.DatabaseQueryBuilder;
import com.belvibex.iips.db.Trafficfilters;
import com.belvibex.iips.util.FieldValidator;
import java.awt.event.ActionEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Add/edit dialog for traffic anomaly filters. Provides the threshold checks for
 * packet rate, byte rate, SYN flood and their false-positive variants, and the
 * handling of the OK button that fills in the filter.
 */
public class DialogTAOutAddEdit extends JDialog
{
	public Trafficfilters trafficAnomalyObj = null;

	JTextField jTextFieldSnet = new JTextField();
	JTextField jTextFieldFilterID = new JTextField();
	JTextField jTextFieldFilterName = new JTextField();
	JCheckBox jCheckBoxEnable = new JCheckBox();

	JTextField jTextFieldFPByteRateThreat = new JTextField();
	JLabel jLabelFPPktRateSusp = new JLabel();
	JComboBox jComboBoxFPByteRateThreat = new JComboBox(sThreatAction);
	JLabel jLabelFPByteRateSusp = new JLabel();
	JLabel jLabelFPPktRateThreat = new JLabel();
	JTextField jTextFieldFPByteRateSusp = new JTextField();
	JLabel jLabelFPByteRateThreat = new JLabel();
	JTextField jTextFieldFPByteRateThreatBlockTime = new JTextField();
	JTextField jTextFieldFPPktRateThreatBlockTime = new JTextField();
	JTextField jTextFieldFPPktRateThreat = new JTextField();
	JComboBox jComboBoxFPPktRateThreat = new JComboBox(sThreatAction);
	JTextField jTextFieldFPPktRateSusp = new JTextField();

	JComboBox jComboBoxCheckOnIPDB = new JComboBox(sIpdb);
	JRadioButton jRadioButtonCheckOnIPCustom = new JRadioButton();
	JRadioButton jRadioButtonCheckOnPortCustom = new JRadioButton();
	JTextField jTextFieldCheckOnIPCustom = new JTextField();
	JRadioButton jRadioButtonCheckOnIPDB = new JRadioButton();
	JTextField jTextFieldCheckOnPortCustom = new JTextField();
	JComboBox jComboBoxProtocol = new JComboBox(sProtocols);

	JTextField jTextFieldSynFldThrsldBlockTime = new JTextField();
	JLabel jLabelSynFldThrsldRatio = new JLabel();
	JTextField jTextFieldSynFldThrsld = new JTextField();
	JTextField jTextFieldSynFldThrsldRatio = new JTextField();
	JComboBox jComboBoxSynFldThrsldAction = new JComboBox(sAction);
	JTextField jTextFieldFPSynFldThrsldBlockTime = new JTextField();
	JTextField jTextFieldFPSynFldThrsld = new JTextField();
	JTextField jTextFieldFPSynFldThrsldRatio = new JTextField();
	JComboBox jComboBoxFPSynFldThrsldAction = new JComboBox(sAction);

	JCheckBox jCheckBoxIssueMask = new JCheckBox();

	boolean issueMaskThresholdAtleaseOneCheck = false;
	boolean connThresholdAtleastOneCheck = false;

	String operation = "new";

	/**
	 * Returns "" when every entered value passes. Otherwise it returns the validator messages
	 * joined together, and the OK handler wraps them in HTML.
	 */
	public String checkFPPacketRateThr()
	{
		// With the issue-mask box cleared, false-positive fields are neither validated nor
		// counted, whatever they contain.
		if (!jCheckBoxIssueMask.isSelected())
			return "";
		String str = "";

		// FALSE POSITIVE PACKET RATE SUSPICIOUS THRESHOLD
		if (!jTextFieldFPPktRateSusp.getText().trim().equals(""))
		{
			// This flag is only ever set to true in these checks and is never cleared, so it stays
			// true from an earlier call.
			issueMaskThresholdAtleaseOneCheck = true;
			str = str + FieldValidator.validateInteger(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text") + ":" + jLabelFPPktRateSusp.getText() , jTextFieldFPPktRateSusp.getText(), true, 1, 65535);
		}
		// FALSE POSITIVE PACKET RATE THREAT THRESHOLD
		if (!jTextFieldFPPktRateThreat.getText().trim().equals(""))
		{
			issueMaskThresholdAtleaseOneCheck = true;
			str = str + FieldValidator.validateInteger(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text") + ":" + jLabelFPPktRateThreat.getText() , jTextFieldFPPktRateThreat.getText(), true, 1, 65535);
			// A "block" action needs a block time. A block time that is given must be in 1..65535
			// whatever the action.
			if (jComboBoxFPPktRateThreat.getSelectedItem().equals("block") && jTextFieldFPPktRateThreatBlockTime.getText().trim().length() < 1)
				str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_FPPktRate_BT_Mandatory");
			if (!jTextFieldFPPktRateThreatBlockTime.getText().trim().equals(""))
				str = str + FieldValidator.validateInteger(RuntimeVars.getNativeLangString("DialogTAInAddEdit_FPPktRate_BT"), jTextFieldFPPktRateThreatBlockTime.getText(), true, 1, 65535);
		}

		return str;
	}

	public String checkFPByteRateThr()
	{
		if (!jCheckBoxIssueMask.isSelected())
			return "";
		String str = "";

		// FALSE POSITIVE BYTE RATE SUSPICIOUS THRESHOLD
		if (!jTextFieldFPByteRateSusp.getText().trim().equals(""))
		{
			issueMaskThresholdAtleaseOneCheck = true;
			str = str + FieldValidator.validateInteger(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text") + ":" + jLabelFPByteRateSusp.getText() , jTextFieldFPByteRateSusp.getText(), true, 1, 65535);
		}
		// FALSE POSITIVE BYTE RATE THREAT THRESHOLD
		if (!jTextFieldFPByteRateThreat.getText().trim().equals(""))
		{
			issueMaskThresholdAtleaseOneCheck = true;
			str = str + FieldValidator.validateInteger(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text") + ":" + jLabelFPByteRateThreat.getText() , jTextFieldFPByteRateThreat.getText(), true, 1, 65535);
			// Same rule as for packet rate: "block" needs a block time, and any block time entered
			// must be in 1..65535.
			if (jComboBoxFPByteRateThreat.getSelectedItem().equals("block") && jTextFieldFPByteRateThreatBlockTime.getText().trim().length() < 1)
				str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_FPByteRate_BT_Mandatory");
			if (!jTextFieldFPByteRateThreatBlockTime.getText().trim().equals(""))
				str = str + FieldValidator.validateInteger(RuntimeVars.getNativeLangString("DialogTAInAddEdit_FPByteRate_BT"), jTextFieldFPByteRateThreatBlockTime.getText(), true, 1, 65535);
		}

		return str;
	}

	/**
	 * This runs whether or not the issue mask is set. Ratio and block time are checked only when a
	 * threshold has been entered.
	 */
	public String checkSynFlood()
	{
		String str = "";
		// Syn Flood Threshold Check
		if (!jTextFieldSynFldThrsld.getText().trim().equals(""))
		{
			connThresholdAtleastOneCheck = true;
			str = str + FieldValidator.validateInteger(RuntimeVars.getNativeLangString("DialogTAInAddEdit_Invalid_syn"), jTextFieldSynFldThrsld.getText(), true, 1, 65535);
			if (jComboBoxSynFldThrsldAction.getSelectedItem().equals("block") && jTextFieldSynFldThrsldBlockTime.getText().trim().length() < 1)
				str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_Syn_BT_Mandatory");
			if (!jTextFieldSynFldThrsldRatio.getText().trim().equals(""))
			{
				connThresholdAtleastOneCheck = true;
				str = str + FieldValidator.validateInteger(jLabelSynFldThrsldRatio.getText(), jTextFieldSynFldThrsldRatio.getText(), true, 1, 65535);
			}
			// Syn Flood Threshold BlockTime Check
			if (jComboBoxSynFldThrsldAction.getSelectedItem().equals("block"))
				str = str + FieldValidator.validateInteger(RuntimeVars.getNativeLangString("DialogTAInAddEdit_Syn_BT"), jTextFieldSynFldThrsldBlockTime.getText(), true, 1, 65535);
		}
		return str;
	}
	public String checkFPSynFlood()
	{
		if (!jCheckBoxIssueMask.isSelected())
			return "";
		String str = "";
		// FALSE POSITIVE CHECK
		// Syn Flood Threshold Check
		if (!jTextFieldFPSynFldThrsld.getText().trim().equals(""))
		{
			issueMaskThresholdAtleaseOneCheck = true;
			str = str + FieldValidator.validateInteger(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text") + ":" + RuntimeVars.getNativeLangString("DialogTAInAddEdit_Invalid_syn"), jTextFieldFPSynFldThrsld.getText(), true, 1, 65535);

			// The ratio is checked only when the false-positive threshold is filled in.
			if (!jTextFieldFPSynFldThrsldRatio.getText().trim().equals(""))
			{
				issueMaskThresholdAtleaseOneCheck = true;
				str = str + FieldValidator.validateInteger(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text") + ":" + jLabelSynFldThrsldRatio.getText(), jTextFieldFPSynFldThrsldRatio.getText(), true, 1, 65535);
			}

			// A "block" action requires a block time in 1..65535, so an empty field fails here.
			if (jComboBoxFPSynFldThrsldAction.getSelectedItem().equals("block"))
				str = str + FieldValidator.validateInteger(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text") + ":" + RuntimeVars.getNativeLangString("DialogTAInAddEdit_Syn_BT"), jTextFieldFPSynFldThrsldBlockTime.getText(), true, 1, 65535);
		}

		return str;
	}

	void jButtonOk_actionPerformed(ActionEvent e)
	{
		// A missing filter, or one whose filter ID is 0, counts as new and gets a fresh ID and
		// position. The ID is one past the stored maximum, so a maximum of 400007 gives 400008; a
		// maximum of 0 means no filters exist yet, so numbering starts at 400000.
		if (trafficAnomalyObj == null || trafficAnomalyObj.getFilterid() == 0)
		{

			trafficAnomalyObj = new Trafficfilters();

			// set Filter ID and position
			try {
				DatabaseAccess dbAccess = new DatabaseAccess();

				if (dbAccess.connect()) {
					String query = DatabaseQueryBuilder.queryForDialogTAInAddEditjButtonOkMaxFilterID();
					ResultSet r = dbAccess.executeQuery(query);

					r.next();
					if (r.getInt(1) == 0) {
						jTextFieldFilterID.setText("400000");
						trafficAnomalyObj.setFilterid(400000);
					} else {
						jTextFieldFilterID.setText(new Integer(
								(r.getInt(1) + 1)).toString());
						trafficAnomalyObj.setFilterid(r.getInt(1) + 1);
					}

					// The position is one past the highest position stored for the current sensor,
					// which places the new filter last.
					query = DatabaseQueryBuilder.queryForDialogTAOutAddEditjButtonOkMaxPos(RuntimeVars.sensorObj.getSensorid());
					ResultSet r2 = dbAccess.executeQuery(query);
					r2.next();
					trafficAnomalyObj.setPos(r2.getInt(1) + 1);

					r.close();
					r2.close();

				}
				dbAccess.disconnect();
			} catch (SQLException exe) {
				exe.printStackTrace();
			}

		}

		// Validation runs only after the ID has been allocated, so an input error leaves the new
		// ID showing in the ID field.
		String err = checkFields();
		if (!err.equals(""))
		{
			new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_PortScan"),RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("The_Following_errors") + RuntimeVars.breakTag + err + RuntimeVars.endHtmlTag,true).setVisible(true);
			return;
		}

		// Any operation string that contains "new" puts the values below onto a fresh
		// Trafficfilters instead of the existing object.
		if (operation.indexOf("new") != -1)
		{
			trafficAnomalyObj = new Trafficfilters();
		}

		// The address stays ANY unless a radio button picks otherwise. Internal and External
		// (case-insensitive) map to $INT_NET and $EXT_NET, and any other database entry keeps ANY.
		String sScanOn = "ANY";
		if (jRadioButtonCheckOnIPDB.isSelected())
		{
			if (jComboBoxCheckOnIPDB.getSelectedItem().toString().equalsIgnoreCase("Internal"))
				sScanOn = "$INT_NET";
			else if (jComboBoxCheckOnIPDB.getSelectedItem().toString().equalsIgnoreCase("External"))
				sScanOn = "$EXT_NET";
		}
		else if (jRadioButtonCheckOnIPCustom.isSelected())
		{
			// The custom address is stored untrimmed, unlike the name, subnet and port.
			sScanOn = jTextFieldCheckOnIPCustom.getText();
		}

		trafficAnomalyObj.setSensorid(RuntimeVars.sensorObj.getSensorid());
		trafficAnomalyObj.setFiltername(jTextFieldFilterName.getText().trim());
		trafficAnomalyObj.setProtocol(jComboBoxProtocol.getSelectedItem().toString());
		trafficAnomalyObj.setSnet(jTextFieldSnet.getText().trim());
		// Packet direction is always 1 in this dialog.
		trafficAnomalyObj.setPktdir(1);
		trafficAnomalyObj.setFilterstr(getDetectStr());
		trafficAnomalyObj.setAddress1(sScanOn);

		trafficAnomalyObj.setPort("ANY");
		if (jRadioButtonCheckOnPortCustom.isSelected())
			trafficAnomalyObj.setPort(jTextFieldCheckOnPortCustom.getText().trim());

		// Enabled is stored as 1 or 0.
		trafficAnomalyObj.setEnabled(0);
		if (jCheckBoxEnable.isSelected())
			trafficAnomalyObj.setEnabled(1);

		RuntimeVars.frameMain.startBlinkSync();

		// The dialog is only hidden, so the caller can still read trafficAnomalyObj afterwards.
		this.setVisible(false);
	}

}
