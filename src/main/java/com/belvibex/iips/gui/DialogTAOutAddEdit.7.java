package com.belvibex.iips.gui;

import com.belvibex.iips.db.Trafficfilters;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class DialogTAOutAddEdit extends JDialog {

	/**
	 * Builds the false-positive connection threshold part of the detect string. It returns ""
	 * whenever the issue-mask box is unchecked, even if the fields hold values, so hidden
	 * false-positive settings are never written out.
	 */
	public String getFPConnectionThresholds(){
		String sDetect = "";
		if (!jCheckBoxIssueMask.isSelected())
			return "";

		if (!jTextFieldFPConnThrsldSusp.getText().trim().equals("")){
			sDetect += "fp_conn_thrsld_susp:" +  jTextFieldFPConnThrsldSusp.getText().trim() + ";";
		}
		if (!jTextFieldFPConnThrsldThreat.getText().trim().equals("")){
			sDetect += "fp_conn_thrsld_threat:" + jTextFieldFPConnThrsldThreat.getText().trim() + "," +
						jComboBoxFPConnThrsldThreat.getSelectedItem() ;
			// A threat entry is written as "key:value,action" and gets a third part only when the
			// action is "block", so "fp_conn_thrsld_threat:500,block,60;" versus
			// "fp_conn_thrsld_threat:500,notify;". The selected item must be non-null here: an
			// empty combo model returns null and this call would throw.
			if (jComboBoxFPConnThrsldThreat.getSelectedItem().equals("block")){
				sDetect += "," + jTextFieldFPConnThrsldThreatBlockTime.getText() + ";";
			}else
				sDetect += ";";
		}
		return sDetect;
	}


 	/**
 	 * Suspect entry first, then threat entry, each ending in ";". With suspect "100", threat
 	 * "500", action "block" and block time "60" the result is
 	 * "pkt_rate_susp:100;pkt_rate_threat:500,block,60;". Both fields blank gives "".
 	 */
 	public String getPacketRateThresholds(){
		String sDetect = "";
		// A field holding only spaces counts as blank and its key is left out entirely.
		if (!jTextFieldPktRateSusp.getText().trim().equals(""))
			sDetect += "pkt_rate_susp:" + jTextFieldPktRateSusp.getText().trim() + ";";

		if (!jTextFieldPktValThreatThr.getText().trim().equals("")){
			sDetect += "pkt_rate_threat:" + jTextFieldPktValThreatThr.getText().trim() + "," +
						jComboBoxPktActionThreatThr.getSelectedItem();
			// The block time is appended untrimmed and unchecked, so a blank block-time field
			// yields "...,block,;".
			if (jComboBoxPktActionThreatThr.getSelectedItem().equals("block")){
				sDetect += "," + jTextFieldPktBlockTimeThreatThr.getText() + ";";
			}else {
				sDetect += ";";
			}
		}
		return sDetect;

 	}

 	public String getByteRateThresholds(){
 		String sDetect = "";
		if (!jTextFieldByteValueSusThr.getText().trim().equals(""))
			sDetect += "byte_rate_susp:" + jTextFieldByteValueSusThr.getText().trim() + ";";

		if (!jTextFieldByteValueThreatThr.getText().trim().equals("")){
			sDetect += "byte_rate_threat:" + jTextFieldByteValueThreatThr.getText().trim() + "," +
						jComboBoxByteActionThreatThr.getSelectedItem();
			if (jComboBoxByteActionThreatThr.getSelectedItem().equals("block")){
				sDetect += "," + jTextFieldByteBlockTimeThreatThr.getText()  + ";";
			}else {
				sDetect += ";";
			}
		}
		return sDetect;
 	}

 	public String getConnRateThresholds(){
 		String sDetect = "";
		if (!jTextFieldConnRateSusp.getText().trim().equals(""))
			sDetect += "conn_rate_susp:" + jTextFieldConnRateSusp.getText().trim() + ";";

		if (!jTextFieldConnRateThreat.getText().trim().equals("")){
			sDetect += "conn_rate_threat:" + jTextFieldConnRateThreat.getText().trim() + "," +
						jComboBoxConnRateThreat.getSelectedItem();
			if (jComboBoxConnRateThreat.getSelectedItem().equals("block")){
				sDetect += "," + jTextFieldConnRateThreatBlockTime.getText()  + ";";
			}else {
				sDetect += ";";
			}
		}

 		return sDetect;
 	}

 	public String getFPConnRateThresholds(){
 		String sDetect = "";
		// Same gating as the other false-positive getters: unchecked issue mask means no
		// false-positive rate keys at all.
		if (!jCheckBoxIssueMask.isSelected())
			return "";

		if (!jTextFieldFPConnRateSusp.getText().trim().equals(""))
			sDetect += "fp_conn_rate_susp:" + jTextFieldFPConnRateSusp.getText().trim() + ";";

		if (!jTextFieldFPConnRateThreat.getText().trim().equals("")){
			sDetect += "fp_conn_rate_threat:" + jTextFieldFPConnRateThreat.getText().trim() + "," +
						jComboBoxFPConnRateThreat.getSelectedItem() ;
			if (jComboBoxFPConnRateThreat.getSelectedItem().equals("block")){
				sDetect += "," + jTextFieldFPConnRateThreatBlockTime.getText() + ";";
			}else
				sDetect += ";";
		}
		return sDetect;
 	}
 	public String getFPPacketRateThresholds(){
 		if (!jCheckBoxIssueMask.isSelected())
			return "";

 		String sDetect = "";
		if (!jTextFieldFPPktRateSusp.getText().trim().equals("")){
			sDetect += "fp_pkt_rate_susp:" + jTextFieldFPPktRateSusp.getText().trim() + ";";
		}
		if (!jTextFieldFPPktRateThreat.getText().trim().equals("")){
			sDetect += "fp_pkt_rate_threat:" + jTextFieldFPPktRateThreat.getText().trim() + "," +
						jComboBoxFPPktRateThreat.getSelectedItem() ;
			if (jComboBoxFPPktRateThreat.getSelectedItem().equals("block")){
				sDetect += "," + jTextFieldFPPktRateThreatBlockTime.getText() + ";";
			}else
				sDetect += ";";
		}
		return sDetect;
 	}

 	public String getFPByteRateThresholds(){
 		String sDetect = "";
		if (!jCheckBoxIssueMask.isSelected())
			return "";

		if (!jTextFieldFPByteRateSusp.getText().trim().equals(""))
			sDetect += "fp_byte_rate_susp:" + jTextFieldFPByteRateSusp.getText().trim() + ";";

		if (!jTextFieldByteValueThreatThr.getText().trim().equals("")){
			sDetect += "fp_byte_rate_threat:" + jTextFieldByteValueThreatThr.getText().trim() + "," +
						jComboBoxFPByteRateThreat.getSelectedItem() ;
			if (jComboBoxFPByteRateThreat.getSelectedItem().equals("block")){
				sDetect += "," + jTextFieldFPByteRateThreatBlockTime.getText() + ";";
			}else
				sDetect += ";";
		}
		return sDetect;
 	}


	/**
	 * Holds the result object. It is cleared to null on cancel or window close.
	 */
	public Trafficfilters trafficAnomalyObj= null;

	JTabbedPane jTabbedPaneFilter = new JTabbedPane();
	JTextField jTextFieldConnThrsldThreatBolckTime = new JTextField();
	JComboBox jComboBoxConnThrsldThreat = new JComboBox(sThreatAction);
	JTextField jTextFieldPktRateSusp = new JTextField();
	JTextField jTextFieldByteValueSusThr = new JTextField();
	JTextField jTextFieldByteBlockTimeThreatThr = new JTextField();
	JComboBox jComboBoxByteActionThreatThr = new JComboBox(sThreatAction);
	JTextField jTextFieldByteValueThreatThr = new JTextField();
	JComboBox jComboBoxPktActionThreatThr = new JComboBox(sThreatAction);
	JTextField jTextFieldPktBlockTimeThreatThr = new JTextField();
	JTextField jTextFieldPktValThreatThr = new JTextField();
	JTextField jTextFieldFPConnThrsldThreatBlockTime = new JTextField();
	JComboBox jComboBoxFPConnThrsldThreat = new JComboBox(sThreatAction);
	JComboBox jComboBoxFPByteRateThreat = new JComboBox(sThreatAction);
	JTextField jTextFieldFPConnThrsldThreat = new JTextField();
	JTextField jTextFieldFPConnThrsldSusp = new JTextField();
	JTextField jTextFieldFPByteRateSusp = new JTextField();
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
	JTextField jTextFieldToIPCustom = new JTextField();
	JTextField jTextFieldToPortCustom = new JTextField();
	JRadioButton jRadioButtonToPortCustom = new JRadioButton();
	JRadioButton jRadioButtonToIPDB = new JRadioButton();
	JRadioButton jRadioButtonToIPCustom = new JRadioButton();
	JComboBox jComboBoxToIPDB = new JComboBox(sIpdb);
	JTextField jTextFieldSynFldThrsldBlockTime = new JTextField();
	JTextField jTextFieldSynFldThrsld = new JTextField();
	JTextField jTextFieldSynFldThrsldRatio = new JTextField();
	JComboBox jComboBoxSynFldThrsldAction = new JComboBox(sAction);
	JTextField jTextFieldFPSynFldThrsldBlockTime = new JTextField();
	JTextField jTextFieldFPSynFldThrsld = new JTextField();
	JTextField jTextFieldFPSynFldThrsldRatio = new JTextField();
	JComboBox jComboBoxFPSynFldThrsldAction = new JComboBox(sAction);
	JCheckBox jCheckBoxCheckOnIPCustomNot = new JCheckBox();
	JCheckBox jCheckBoxCheckOnPortCustomNot = new JCheckBox();
	JCheckBox jCheckBoxToIPCustomNot = new JCheckBox();
	JCheckBox jCheckBoxToPortCustomNot = new JCheckBox();
	JCheckBox jCheckBoxIssueMask = new JCheckBox();
	JTextField jTextFieldConnRateThreatBlockTime = new JTextField();
	JTextField jTextFieldConnRateSusp = new JTextField();
	JTextField jTextFieldConnRateThreat = new JTextField();
	JComboBox jComboBoxConnRateThreat = new JComboBox(sThreatAction);
	JTextField jTextFieldFPConnRateThreatBlockTime = new JTextField();
	JTextField jTextFieldFPConnRateThreat = new JTextField();
	JTextField jTextFieldFPConnRateSusp = new JTextField();
	JComboBox jComboBoxFPConnRateThreat = new JComboBox(sThreatAction);


	/**
	 * A null trafficAnomalyObj after the dialog hides is how cancellation is reported, so callers
	 * must check it for null before use.
	 */
	void jButtonCancel_actionPerformed(ActionEvent e) {
		trafficAnomalyObj = null;
		setVisible(false);
	}

	void jRadioButtonCheckOnIPDB_actionPerformed(ActionEvent e) {
		jComboBoxCheckOnIPDB.setEnabled(true);
		jTextFieldCheckOnIPCustom.setEnabled(false);
	}

	void jRadioButtonCheckOnIPCustom_actionPerformed(ActionEvent e) {
		jComboBoxCheckOnIPDB.setEnabled(false);
		jTextFieldCheckOnIPCustom.setEnabled(true);
	}

	/**
	 * Fires on both selection and deselection, so the combo follows the radio state. The custom
	 * text field is switched by the custom radio's handler instead.
	 */
	void jRadioButtonCheckOnIPDB_itemStateChanged(ItemEvent e) {
		if (jRadioButtonCheckOnIPDB.isSelected()){
			jComboBoxCheckOnIPDB.setEnabled(true);
		}else
			jComboBoxCheckOnIPDB.setEnabled(false);
	}

	/**
	 * The "not" checkbox is enabled and disabled together with the custom address field, so
	 * negation is only editable while a custom address is chosen.
	 */
	void jRadioButtonCheckOnIPCustom_itemStateChanged(ItemEvent e) {
		if (jRadioButtonCheckOnIPCustom.isSelected()){
			jCheckBoxCheckOnIPCustomNot.setEnabled(true);
			jTextFieldCheckOnIPCustom.setEnabled(true);
		}else{
			jTextFieldCheckOnIPCustom.setEnabled(false);
			jCheckBoxCheckOnIPCustomNot.setEnabled(false);
		}
	}

	/**
	 * Opens the dialog after passing it a sample filter string, so the dialog can be tried on its
	 * own.
	 */
	public static void main(String[] args) {
		DialogTAOutAddEdit dia = new DialogTAOutAddEdit();
		dia.parseDetect("TAD_IN_FILTER=FID:20;checkon:ANY;snet:corp;proto:TCP;port:80;conn_thsld1:100,notify,779;conn_thsld2:500,limit;synflood_thsld_network:123,36,notify,45;min_conn_thsld:3;");
		dia.setVisible(true);
	}

	/**
	 * Keeps the block-time field editable only while "block" is selected, since only that action
	 * writes a block time.
	 */
	void jComboBoxConnThrsldThreat_itemStateChanged(ItemEvent e) {
		if (jComboBoxConnThrsldThreat.getSelectedItem().equals("block")){
			jTextFieldConnThrsldThreatBolckTime.setEnabled(true);
		}else
			jTextFieldConnThrsldThreatBolckTime.setEnabled(false);
	}

	void jRadioButtonToIPCustom_itemStateChanged(ItemEvent e) {
		jTextFieldToIPCustom.setEnabled(jRadioButtonToIPCustom.isSelected());
		jCheckBoxToIPCustomNot.setEnabled(jRadioButtonToIPCustom.isSelected());
	}

	void jRadioButtonToPortCustom_itemStateChanged(ItemEvent e) {
		jTextFieldToPortCustom.setEnabled(jRadioButtonToPortCustom.isSelected());
		jCheckBoxToPortCustomNot.setEnabled(jRadioButtonToPortCustom.isSelected());
	}

	void jRadioButtonToIPDB_itemStateChanged(ItemEvent e) {
		jComboBoxToIPDB.setEnabled(jRadioButtonToIPDB.isSelected());
	}

	void jRadioButtonCheckOnPortCustom_itemStateChanged(ItemEvent e) {
		jTextFieldCheckOnPortCustom.setEnabled(jRadioButtonCheckOnPortCustom.isSelected());
		jCheckBoxCheckOnPortCustomNot.setEnabled(jRadioButtonCheckOnPortCustom.isSelected());
	}

	void jComboBoxPktActionThreatThr_itemStateChanged(ItemEvent e) {
		if (jComboBoxPktActionThreatThr.getSelectedItem().equals("block")){
			jTextFieldPktBlockTimeThreatThr.setEnabled(true);
		}else
			jTextFieldPktBlockTimeThreatThr.setEnabled(false);
	}

	void jComboBoxByteActionThreatThr_itemStateChanged(ItemEvent e) {
		if (jComboBoxByteActionThreatThr.getSelectedItem().equals("block")){
			jTextFieldByteBlockTimeThreatThr.setEnabled(true);
		}else
			jTextFieldByteBlockTimeThreatThr.setEnabled(false);
	}

	void jComboBoxSynFldThrsldAction_itemStateChanged(ItemEvent e) {
		if (jComboBoxSynFldThrsldAction.getSelectedItem().equals("block")){
			jTextFieldSynFldThrsldBlockTime.setEnabled(true);
		}else
			jTextFieldSynFldThrsldBlockTime.setEnabled(false);
	}




	void jComboBoxFPConnThrsldThreat_itemStateChanged(ItemEvent e) {
		if (jComboBoxFPConnThrsldThreat.getSelectedItem().equals("block")){
			jTextFieldFPConnThrsldThreatBlockTime.setEnabled(true);
		}else
			jTextFieldFPConnThrsldThreatBlockTime.setEnabled(false);
	}

	void jComboBoxFPPktRateThreat_itemStateChanged(ItemEvent e) {
		if (jComboBoxFPPktRateThreat.getSelectedItem().equals("block")){
			jTextFieldFPPktRateThreatBlockTime.setEnabled(true);
		}else
			jTextFieldFPPktRateThreatBlockTime.setEnabled(false);

	}

	void jComboBoxFPByteRateThreat_itemStateChanged(ItemEvent e) {
		if (jComboBoxFPByteRateThreat.getSelectedItem().equals("block")){
			jTextFieldFPByteRateThreatBlockTime.setEnabled(true);
		}else
			jTextFieldFPByteRateThreatBlockTime.setEnabled(false);

	}

	void jComboBoxFPSynFldThrsldAction_itemStateChanged(ItemEvent e) {
		if (jComboBoxFPSynFldThrsldAction.getSelectedItem().equals("block")){
			jTextFieldFPSynFldThrsldBlockTime.setEnabled(true);
		}else
			jTextFieldFPSynFldThrsldBlockTime.setEnabled(false);

	}

	/**
	 * The false-positive tab must stay at index 2 of the tabbed pane. Moving it makes this toggle
	 * the wrong tab or throw if fewer than three tabs exist.
	 */
	void jCheckBoxIssueMask_itemStateChanged(ItemEvent e) {
		jTabbedPaneFilter.setEnabledAt(2, jCheckBoxIssueMask.isSelected());

	}

	/**
	 * Syn flood thresholds apply only to TCP; the comparison ignores case. For other protocols
	 * every syn flood control, block time included, is disabled whatever action is selected.
	 */
	void jComboBoxProtocol_itemStateChanged(ItemEvent e) {
		if ((jComboBoxProtocol.getSelectedItem().toString()).equalsIgnoreCase("TCP")){
			// Syn flood threshold controls
			jTextFieldSynFldThrsld.setEnabled(true);
			jTextFieldSynFldThrsldRatio.setEnabled(true);
			jComboBoxSynFldThrsldAction.setEnabled(true);
			// On switching back to TCP the block time is re-enabled only when the action is still
			// "block", matching the action combo's own handler.
			if (jComboBoxSynFldThrsldAction.getSelectedItem().equals("block"))
				jTextFieldSynFldThrsldBlockTime.setEnabled(true);

			// False positive syn flood thresholds
			jTextFieldFPSynFldThrsld.setEnabled(true);
			jTextFieldFPSynFldThrsldRatio.setEnabled(true);
			jComboBoxFPSynFldThrsldAction.setEnabled(true);
			if (jComboBoxFPSynFldThrsldAction.getSelectedItem().equals("block"))
				jTextFieldFPSynFldThrsldBlockTime.setEnabled(true);
		}
		else{
			jTextFieldSynFldThrsld.setEnabled(false);
			jTextFieldSynFldThrsldRatio.setEnabled(false);
			jComboBoxSynFldThrsldAction.setEnabled(false);
			jTextFieldSynFldThrsldBlockTime.setEnabled(false);

			// False positive syn flood threshold controls
			jTextFieldFPSynFldThrsld.setEnabled(false);
			jTextFieldFPSynFldThrsldRatio.setEnabled(false);
			jComboBoxFPSynFldThrsldAction.setEnabled(false);
			jTextFieldFPSynFldThrsldBlockTime.setEnabled(false);
		}
	}

	void jComboBoxConnRateThreat_itemStateChanged(ItemEvent e) {
		if (jComboBoxConnRateThreat.getSelectedItem().equals("block")){
			jTextFieldConnRateThreatBlockTime.setEnabled(true);
		}else
			jTextFieldConnRateThreatBlockTime.setEnabled(false);
	}

	void jComboBoxFPConnRateThreat_itemStateChanged(ItemEvent e) {
		if (jComboBoxFPConnRateThreat.getSelectedItem().equals("block")){
			jTextFieldFPConnRateThreatBlockTime.setEnabled(true);
		}else
			jTextFieldFPConnRateThreatBlockTime.setEnabled(false);
	}

	/**
	 * Closing the window goes through the same path as Cancel, so any result object is dropped.
	 */
	void this_windowClosing(WindowEvent e) {
		jButtonCancel_actionPerformed(null);
	}
}
