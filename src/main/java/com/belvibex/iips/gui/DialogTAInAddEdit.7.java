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

/**
 * Dialog whose getters turn the threshold fields into "key:value;" segments; each threat entry
 * also carries the selected action and, only for "block", a block time.
 */
public class DialogTAInAddEdit extends JDialog{

	
	
	/**
	 * Set to null on cancel or window close, so a null here after the dialog hides means no
	 * result.
	 */
	public Trafficfilters trafficAnomalyObj = null;

	JTabbedPane jTabbedPaneFilter = new JTabbedPane();
	
	
	//Detection Tab
	//connection thresholds
	JTextField jTextFieldConnThrsldThreatBolckTime = new JTextField();
	JComboBox jComboBoxConnThrsldThreat = new JComboBox(sThreatAction);

	//packet rate threshold
	JTextField jTextFieldPktRateSusp = new JTextField();
	
	//byte rate threshold
	JTextField jTextFieldByteValueSusThr = new JTextField();
	JTextField jTextFieldByteBlockTimeThreatThr = new JTextField();
	JComboBox jComboBoxByteActionThreatThr = new JComboBox(sThreatAction);
	JTextField jTextFieldByteValueThreatThr = new JTextField();
	
	//packet rate threshold
	JComboBox jComboBoxPktActionThreatThr = new JComboBox(sThreatAction);
	JTextField jTextFieldPktBlockTimeThreatThr = new JTextField();
	JTextField jTextFieldPktValThreatThr = new JTextField();
	
	//From Port/IP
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


	
	JTextField jTextFieldFromIPCustom = new JTextField();
	JTextField jTextFieldFromPortCustom = new JTextField();
	JRadioButton jRadioButtonFromPortCustom = new JRadioButton();
	JRadioButton jRadioButtonFromIPDB = new JRadioButton();
	JRadioButton jRadioButtonFromIPCustom = new JRadioButton();
	JComboBox jComboBoxFromIPDB = new JComboBox(sIpdb);
	
	//Detection Tab
	//SYN Flood Threshold
	JTextField jTextFieldSynFldThrsldBlockTime = new JTextField();
	JTextField jTextFieldSynFldThrsld = new JTextField();
	JTextField jTextFieldSynFldThrsldRatio = new JTextField();
	JComboBox jComboBoxSynFldThrsldAction = new JComboBox(sAction);
	
	//False Positive Detection Tab
	//SYN Flood Threshold
	JTextField jTextFieldFPSynFldThrsldBlockTime = new JTextField();
	JTextField jTextFieldFPSynFldThrsld = new JTextField();
	JTextField jTextFieldFPSynFldThrsldRatio = new JTextField();
	JComboBox jComboBoxFPSynFldThrsldAction = new JComboBox(sAction);
	


	JCheckBox jCheckBoxCheckOnIPCustomNot = new JCheckBox();
	JCheckBox jCheckBoxCheckOnPortCustomNot = new JCheckBox();
	JCheckBox jCheckBoxFromIPCustomNot = new JCheckBox();
	JCheckBox jCheckBoxFromPortCustomNot = new JCheckBox();
	/**
	 * Gates every fp_ getter and tab 2 of jTabbedPaneFilter; while unchecked, those getters return
	 * "" whatever their fields hold.
	 */
	JCheckBox jCheckBoxIssueMask = new JCheckBox();
	
	
	//access limiter
	JTextField jTextFieldConnRateThreatBlockTime = new JTextField();

	JTextField jTextFieldConnRateSusp = new JTextField();

	JTextField jTextFieldConnRateThreat = new JTextField();
	JComboBox jComboBoxConnRateThreat = new JComboBox(sThreatAction);
	
	
	//From Port/IP
	JTextField jTextFieldFPConnRateThreatBlockTime = new JTextField();

	JTextField jTextFieldFPConnRateThreat = new JTextField();
	
	JTextField jTextFieldFPConnRateSusp = new JTextField();
	
	JComboBox jComboBoxFPConnRateThreat = new JComboBox(sThreatAction);

	
	/**
	 * Window closing routes here too, so closing the window counts as a cancel.
	 */
	void jButtonCancel_actionPerformed(ActionEvent e) {
		trafficAnomalyObj = null;
		this.setVisible(false);
	}

	/**
	 * Returns "" when the mask box is unchecked. Blank entries are skipped; e.g. susp 5 and threat
	 * 20 with "block" and block time 60 give
	 * "fp_conn_thrsld_susp:5;fp_conn_thrsld_threat:20,block,60;".
	 */
	public String getFPConnectionThresholds(){
		String sDetect="";
		
		if(!jCheckBoxIssueMask.isSelected()) return "";
		
		if(!jTextFieldFPConnThrsldSusp.getText().trim().equals("")){
			//suspect
			sDetect+="fp_conn_thrsld_susp:"+jTextFieldFPConnThrsldSusp.getText().trim()+";";	
		}
		
		
		if(!jTextFieldFPConnThrsldThreat.getText().trim().equals("")){
			//threat
			sDetect+="fp_conn_thrsld_threat:"+jTextFieldFPConnThrsldThreat.getText().trim()+
								","+jComboBoxFPConnThrsldThreat.getSelectedItem();
				
			// The block time is appended only for "block", and unlike the value it is not trimmed;
			// an empty field gives "...,block,;". Any other action ends the entry right after its
			// name.
			if(jComboBoxFPConnThrsldThreat.getSelectedItem().equals("block")){
				sDetect+=","+jTextFieldFPConnThrsldThreatBlockTime.getText()+";";
			}else{
				sDetect+=";";
			}
		}
		return sDetect;
	}
	

	//	packet rate threshold
	public String getPacketRateThresholds(){
		// Same layout as the other getters; e.g. susp 10 and threat 50 with "block" and block time
		// 30 give "pkt_rate_susp:10;pkt_rate_threat:50,block,30;". Both fields blank gives "".
		String sDetect="";
		if(!jTextFieldPktRateSusp.getText().trim().equals("")){
			sDetect+="pkt_rate_susp"+":"+jTextFieldPktRateSusp.getText().trim()+";";
		}
		
		if(!jTextFieldPktValThreatThr.getText().trim().equals("")){
			sDetect+="pkt_rate_threat"+":"+jTextFieldPktValThreatThr.getText().trim()+
								","+jComboBoxPktActionThreatThr.getSelectedItem();
				
			if(jComboBoxPktActionThreatThr.getSelectedItem().equals("block")){
				sDetect+=","+jTextFieldPktBlockTimeThreatThr.getText()+";";
			}else{
				sDetect+=";";
			}
		}
		return sDetect;
	}	
	
	//	byte rate threshold
	public String getByteRateThresholds(){
		String sDetect="";
	    
		if(!jTextFieldByteValueSusThr.getText().trim().equals("")){
			sDetect+="byte_rate_susp"+":"+jTextFieldByteValueSusThr.getText().trim()+";";
		}
		
		if(!jTextFieldByteValueThreatThr.getText().trim().equals("")){
			sDetect+="byte_rate_threat"+":"+jTextFieldByteValueThreatThr.getText().trim()+
								","+jComboBoxByteActionThreatThr.getSelectedItem();
				
			if(jComboBoxByteActionThreatThr.getSelectedItem().equals("block")){
				sDetect+=","+jTextFieldByteBlockTimeThreatThr.getText()+";";
			}else{
				sDetect+=";";
			}
		}
		return sDetect;
	}
	
	
	
	
	//		conn rate limiter tab
	public String getConnRateThresholds(){
		String sDetect="";
		
		if(!jTextFieldConnRateSusp.getText().trim().equals("")){
			sDetect+="conn_rate_susp:"+jTextFieldConnRateSusp.getText().trim()+";";
		}
		// The threat entry is built in two appends but keeps the same "value,action[,blocktime];"
		// form.
		if(!jTextFieldConnRateThreat.getText().trim().equals("")){
			
			sDetect+="conn_rate_threat:"+jTextFieldConnRateThreat.getText().trim();				
			sDetect+=","+jComboBoxConnRateThreat.getSelectedItem();
			
			
			if(jComboBoxConnRateThreat.getSelectedItem().equals("block")){
				sDetect+=","+jTextFieldConnRateThreatBlockTime.getText()+";";
			}else{
				sDetect+=";";
			}
		}
		return sDetect;
	}
	
	
	//	from conn rate limiter tab
	public String getFPConnRateThresholds(){
		String sDetect="";
		
		// The mask check comes before any field is read, so an unchecked box returns "" even when
		// the fields are filled.
		if(!jCheckBoxIssueMask.isSelected()) return "";
		
		if(!jTextFieldFPConnRateSusp.getText().trim().equals("")){
			sDetect+="fp_conn_rate_susp:"+jTextFieldFPConnRateSusp.getText().trim()+";";
		}
		if(!jTextFieldFPConnRateThreat.getText().trim().equals("")){
			
			sDetect+="fp_conn_rate_threat:"+jTextFieldFPConnRateThreat.getText().trim();				
			sDetect+=","+jComboBoxFPConnRateThreat.getSelectedItem();
			
			
			if(jComboBoxFPConnRateThreat.getSelectedItem().equals("block")){
				sDetect+=","+jTextFieldFPConnRateThreatBlockTime.getText()+";";
			}else{
				sDetect+=";";
			}
		}
		return sDetect;
	}
	
	
	//packet rate threshold
	public String getFPPacketRateThresholds(){
		// Checked before anything is built, as in the other fp_ getters.
		if(!jCheckBoxIssueMask.isSelected()) return "";
		
		String sDetect="";
		if(!jTextFieldFPPktRateSusp.getText().trim().equals("")){
			sDetect+="fp_pkt_rate_susp"+":"+jTextFieldFPPktRateSusp.getText().trim()+";";
		}
		
		if(!jTextFieldFPPktRateThreat.getText().trim().equals("")){
			sDetect+="fp_pkt_rate_threat"+":"+jTextFieldFPPktRateThreat.getText().trim()+
								","+jComboBoxFPPktRateThreat.getSelectedItem();
				
			if(jComboBoxFPPktRateThreat.getSelectedItem().equals("block")){
				sDetect+=","+jTextFieldFPPktRateThreatBlockTime.getText()+";";
			}else{
				sDetect+=";";
			}
		}
		return sDetect;
	}	
	
	//	byte rate threshold
	public String getFPByteRateThresholds(){
		String sDetect="";
		
		if(!jCheckBoxIssueMask.isSelected()) return "";
		
	    
		if(!jTextFieldFPByteRateSusp.getText().trim().equals("")){
			sDetect+="fp_byte_rate_susp"+":"+jTextFieldFPByteRateSusp.getText().trim()+";";
		}
		
		if(!jTextFieldByteValueThreatThr.getText().trim().equals("")){
			sDetect+="fp_byte_rate_threat"+":"+jTextFieldByteValueThreatThr.getText().trim()+
								","+jComboBoxFPByteRateThreat.getSelectedItem();
				
			if(jComboBoxFPByteRateThreat.getSelectedItem().equals("block")){
				sDetect+=","+jTextFieldFPByteRateThreatBlockTime.getText()+";";
			}else{
				sDetect+=";";
			}
		}
		return sDetect;
	}
	
	/**
	 * Fires only on selection; the item listener below also covers deselection.
	 */
	void jRadioButtonCheckOnIPDB_actionPerformed(ActionEvent e) {
		jComboBoxCheckOnIPDB.setEnabled(true);
		jTextFieldCheckOnIPCustom.setEnabled(false);
	}

	void jRadioButtonCheckOnIPCustom_actionPerformed(ActionEvent e) {
		jComboBoxCheckOnIPDB.setEnabled(false);
		jTextFieldCheckOnIPCustom.setEnabled(true);
	}

	/**
	 * Item events fire on deselection as well, so the combo is disabled when the selection moves
	 * to another button.
	 */
	void jRadioButtonCheckOnIPDB_itemStateChanged(ItemEvent e) {
		
		if(jRadioButtonCheckOnIPDB.isSelected()){
			jComboBoxCheckOnIPDB.setEnabled(true);
		}else{
			jComboBoxCheckOnIPDB.setEnabled(false);
		}
		
	}

	/**
	 * The Not box only applies to a custom value, so it is enabled and disabled together with the
	 * text field.
	 */
	void jRadioButtonCheckOnIPCustom_itemStateChanged(ItemEvent e) {
		if(jRadioButtonCheckOnIPCustom.isSelected()){
			jCheckBoxCheckOnIPCustomNot.setEnabled(true);
			jTextFieldCheckOnIPCustom.setEnabled(true);
		}else{
			jTextFieldCheckOnIPCustom.setEnabled(false);
			jCheckBoxCheckOnIPCustomNot.setEnabled(false);
		}
		
	}
	
	//	TEST
	public static void main(String args[]){
		// Manual check: feeds a sample filter string through parseDetect and shows the dialog.
		DialogTAInAddEdit dia = new DialogTAInAddEdit();
		
		dia.parseDetect("TAD_IN_FILTER=FID:20;checkon:ANY;snet:corp;proto:TCP;port:80;conn_thsld1:100,notify,779;conn_thsld2:500,limit;synflood_thsld_network:123,36,notify,45;min_conn_thsld:3;");
		
		dia.setVisible(true);
	}

	/**
	 * The block time field is usable only while the action is exactly "block"; the match is
	 * case-sensitive.
	 */
	void jComboBoxConnThrsldThreat_itemStateChanged(ItemEvent e) {
		
		if(jComboBoxConnThrsldThreat.getSelectedItem().equals("block")){
			jTextFieldConnThrsldThreatBolckTime.setEnabled(true);
		}else{
			jTextFieldConnThrsldThreatBolckTime.setEnabled(false);
		}
	}

	/**
	 * The Not box follows the custom field, as for the check-on side.
	 */
	void jRadioButtonFromIPCustom_itemStateChanged(ItemEvent e) {
		jTextFieldFromIPCustom.setEnabled(jRadioButtonFromIPCustom.isSelected());
		jCheckBoxFromIPCustomNot.setEnabled(jRadioButtonFromIPCustom.isSelected());
		
	}

	void jRadioButtonFromPortCustom_itemStateChanged(ItemEvent e) {
		jTextFieldFromPortCustom.setEnabled(jRadioButtonFromPortCustom.isSelected());
		jCheckBoxFromPortCustomNot.setEnabled(jRadioButtonFromPortCustom.isSelected());
	}

	void jRadioButtonFromIPDB_itemStateChanged(ItemEvent e) {
		jComboBoxFromIPDB.setEnabled(jRadioButtonFromIPDB.isSelected());
	}

	void jRadioButtonCheckOnPortCustom_itemStateChanged(ItemEvent e) {
		jTextFieldCheckOnPortCustom.setEnabled(jRadioButtonCheckOnPortCustom.isSelected());
		jCheckBoxCheckOnPortCustomNot.setEnabled(jRadioButtonCheckOnPortCustom.isSelected());
	}

	void this_windowClosing(WindowEvent e) {
		// Passes null because the cancel handler never reads its event.
		jButtonCancel_actionPerformed(null);
	}

	void jComboBoxPktActionThreatThr_itemStateChanged(ItemEvent e) {
		if(jComboBoxPktActionThreatThr.getSelectedItem().equals("block")){
			jTextFieldPktBlockTimeThreatThr.setEnabled(true);
		}else{
			jTextFieldPktBlockTimeThreatThr.setEnabled(false);
		}
		
	}

	void jComboBoxByteActionThreatThr_itemStateChanged(ItemEvent e) {
		if(jComboBoxByteActionThreatThr.getSelectedItem().equals("block")){
			jTextFieldByteBlockTimeThreatThr.setEnabled(true);
		}else{
			jTextFieldByteBlockTimeThreatThr.setEnabled(false);
		}
		
	}

	void jComboBoxSynFldThrsldAction_itemStateChanged(ItemEvent e) {
		if(jComboBoxSynFldThrsldAction.getSelectedItem().equals("block")){
			jTextFieldSynFldThrsldBlockTime.setEnabled(true);
		}else{
			jTextFieldSynFldThrsldBlockTime.setEnabled(false);
		}
	}

	void jComboBoxFPConnThrsldThreat_itemStateChanged(ItemEvent e) {
		if(jComboBoxFPConnThrsldThreat.getSelectedItem().equals("block")){
			jTextFieldFPConnThrsldThreatBlockTime.setEnabled(true);
		}else{
			jTextFieldFPConnThrsldThreatBlockTime.setEnabled(false);
		}	
	}

	void jComboBoxFPPktRateThreat_itemStateChanged(ItemEvent e) {
		if(jComboBoxFPPktRateThreat.getSelectedItem().equals("block")){
			jTextFieldFPPktRateThreatBlockTime.setEnabled(true);
		}else{
			jTextFieldFPPktRateThreatBlockTime.setEnabled(false);
		}	
	}

	void jComboBoxFPByteRateThreat_itemStateChanged(ItemEvent e) {
		if(jComboBoxFPByteRateThreat.getSelectedItem().equals("block")){
			jTextFieldFPByteRateThreatBlockTime.setEnabled(true);
		}else{
			jTextFieldFPByteRateThreatBlockTime.setEnabled(false);
		}	
	}

	void jComboBoxFPSynFldThrsldAction_itemStateChanged(ItemEvent e) {
		if(jComboBoxFPSynFldThrsldAction.getSelectedItem().equals("block")){
			jTextFieldFPSynFldThrsldBlockTime.setEnabled(true);
		}else{
			jTextFieldFPSynFldThrsldBlockTime.setEnabled(false);
		}
	}

	void jCheckBoxIssueMask_itemStateChanged(ItemEvent e) {
		// Tab index 2 follows the mask box; adding a tab before it would shift this index.
		jTabbedPaneFilter.setEnabledAt(2, jCheckBoxIssueMask.isSelected());
		
	}

	void jComboBoxProtocol_itemStateChanged(ItemEvent e) {
		// SYN flood settings apply only to TCP; the protocol is matched ignoring case.
		if(jComboBoxProtocol.getSelectedItem().toString().equalsIgnoreCase("TCP")){
			jTextFieldSynFldThrsld.setEnabled(true);
			jTextFieldSynFldThrsldRatio.setEnabled(true);
			jComboBoxSynFldThrsldAction.setEnabled(true);
			
			// Re-enabled only when "block" is selected, keeping the rule set by the action
			// handlers that block time is usable only for "block".
			if(jComboBoxSynFldThrsldAction.getSelectedItem().equals("block"))
			jTextFieldSynFldThrsldBlockTime.setEnabled(true);
			
			
			jTextFieldFPSynFldThrsld.setEnabled(true);
			jTextFieldFPSynFldThrsldRatio.setEnabled(true);
			jComboBoxFPSynFldThrsldAction.setEnabled(true);
			if(jComboBoxFPSynFldThrsldAction.getSelectedItem().equals("block"))
				jTextFieldFPSynFldThrsldBlockTime.setEnabled(true);
		}else{
			jTextFieldSynFldThrsld.setEnabled(false);
			jTextFieldSynFldThrsldRatio.setEnabled(false);
			jComboBoxSynFldThrsldAction.setEnabled(false);
			// Disabled regardless of the action; switching back to TCP re-enables it only for
			// "block".
			jTextFieldSynFldThrsldBlockTime.setEnabled(false);
			
			
			jTextFieldFPSynFldThrsld.setEnabled(false);
			jTextFieldFPSynFldThrsldRatio.setEnabled(false);
			jComboBoxFPSynFldThrsldAction.setEnabled(false);
			jTextFieldFPSynFldThrsldBlockTime.setEnabled(false);
		}
	}

	/**
	 * Same block-time rule as the threshold actions, for the connection rate limiter.
	 */
	void jComboBoxConnRateThreat_itemStateChanged(ItemEvent e) {
		if(jComboBoxConnRateThreat.getSelectedItem().equals("block")){
			jTextFieldConnRateThreatBlockTime.setEnabled(true);
		}else{
			jTextFieldConnRateThreatBlockTime.setEnabled(false);
		}
		
	}

	void jComboBoxFPConnRateThreat_itemStateChanged(ItemEvent e) {
	if(jComboBoxFPConnRateThreat.getSelectedItem().equals("block")){
		jTextFieldFPConnRateThreatBlockTime.setEnabled(true);
	}else{
		jTextFieldFPConnRateThreatBlockTime.setEnabled(false);
	}	
	}

	
	
	
}
