package com.belvibex.iips.gui;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.utility.SimpleObject;
import com.stevesoft.pat.Regex;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class DialogTAOutAddEdit extends JDialog {

    JTextField jTextFieldConnThrsldThreatBolckTime = new JTextField();
    JTextField jTextFieldConnThrsldThreat = new JTextField();
    JComboBox jComboBoxConnThrsldThreat = new JComboBox(sThreatAction);
    JTextField jTextFieldConnThrsldSusp = new JTextField();
    JTextField jTextFieldMinConThr = new JTextField();
    JTextField jTextFieldSnet = new JTextField();
    JTextField jTextFieldFilterID = new JTextField();
    JTextField jTextFieldByteBlockTimeThreatThr = new JTextField();
    JComboBox jComboBoxByteActionThreatThr = new JComboBox(sThreatAction);
    JTextField jTextFieldByteValueThreatThr = new JTextField();
    JComboBox jComboBoxPktActionThreatThr = new JComboBox(sThreatAction);
    JTextField jTextFieldPktBlockTimeThreatThr = new JTextField();
    JTextField jTextFieldPktValThreatThr = new JTextField();
    JTextField jTextFieldFPByteRateThreat = new JTextField();
    JComboBox jComboBoxFPByteRateThreat = new JComboBox(sThreatAction);
    JTextField jTextFieldFPByteRateThreatBlockTime = new JTextField();
    JTextField jTextFieldFPPktRateThreatBlockTime = new JTextField();
    JTextField jTextFieldFPPktRateThreat = new JTextField();
    JComboBox jComboBoxFPPktRateThreat = new JComboBox(sThreatAction);
	JComboBox jComboBoxCheckOnIPDB = new JComboBox(sIpdb);
    JRadioButton jRadioButtonCheckOnIPAny = new JRadioButton();
    JRadioButton jRadioButtonCheckOnPortAny = new JRadioButton();
    JRadioButton jRadioButtonCheckOnIPCustom = new JRadioButton();
    JRadioButton jRadioButtonCheckOnPortCustom = new JRadioButton();
    JTextField jTextFieldCheckOnIPCustom = new JTextField();
    JRadioButton jRadioButtonCheckOnIPDB = new JRadioButton();
    JTextField jTextFieldCheckOnPortCustom = new JTextField();
    JComboBox jComboBoxProtocol = new JComboBox(sProtocols);
    JTextField jTextFieldToIPCustom = new JTextField();
    JRadioButton jRadioButtonToPortAny = new JRadioButton();
    JTextField jTextFieldToPortCustom = new JTextField();
    JRadioButton jRadioButtonToPortCustom = new JRadioButton();
    JRadioButton jRadioButtonToIPDB = new JRadioButton();
    JRadioButton jRadioButtonToIPCustom = new JRadioButton();
    JRadioButton jRadioButtonToIPAny = new JRadioButton();
    JComboBox jComboBoxToIPDB = new JComboBox(sIpdb);
    JCheckBox jCheckBoxSP = new JCheckBox();
    JCheckBox jCheckBoxDP = new JCheckBox();
    JCheckBox jCheckBoxDIP = new JCheckBox();
    JCheckBox jCheckBoxProtocol = new JCheckBox();
    JCheckBox jCheckBoxSIP = new JCheckBox();
    JTextField jTextFieldSynFldThrsldBlockTime = new JTextField();
    JTextField jTextFieldSynFldThrsld = new JTextField();
    JTextField jTextFieldSynFldThrsldRatio = new JTextField();
    JComboBox jComboBoxSynFldThrsldAction = new JComboBox(sAction);
    JTextField jTextFieldFPSynFldThrsldBlockTime = new JTextField();
    JTextField jTextFieldFPSynFldThrsld = new JTextField();
    JTextField jTextFieldFPSynFldThrsldRatio = new JTextField();
    JComboBox jComboBoxFPSynFldThrsldAction = new JComboBox(sAction);
    JTextField jTextFieldQueueThres = new JTextField();
    JTextField jTextFieldQueueLen = new JTextField();
    JCheckBox jCheckBoxCheckOnIPCustomNot = new JCheckBox();
    JCheckBox jCheckBoxCheckOnPortCustomNot = new JCheckBox();
    JCheckBox jCheckBoxToIPCustomNot = new JCheckBox();
    JCheckBox jCheckBoxToPortCustomNot = new JCheckBox();
    JCheckBox jCheckBoxIssueMask = new JCheckBox();
    JComboBox jComboBoxAppName = new JComboBox(RuntimeVars.getApplicationNames());

    private void parsePacketRateThreat(String thr) {

        int fcnt = 0;

        // Each search finds the next comma-separated field, allowing spaces and double quotes
        // around it, and group 3 holds the field text. Empty fields such as ",," are skipped, so
        // the fields after them move up one position.
        Regex reg2 = Regex.perlCode("/(\\s*)(\"*)([^,\"]+)(\"*)/i");
        // Fields are read by position: value, then action, then block time. Anything after the
        // third is ignored, and an empty string sets nothing. For "500,block,60" the value becomes
        // 500, the action block and the block time 60.
        while(reg2.search(thr)) {
            if(fcnt ==0) {
                //value
                jTextFieldPktValThreatThr.setText(reg2.stringMatched(3).trim());
            } else if(fcnt ==1) {
                //Action
                jComboBoxPktActionThreatThr.setSelectedItem(reg2.stringMatched(3).trim());
            } else if(fcnt ==2) {
                //block
                if(jComboBoxPktActionThreatThr.getSelectedItem().equals("block")) {
                    // The block time is taken only when the action selected just before is
                    // "block", so the action field must precede it.
                    jTextFieldPktBlockTimeThreatThr.setText(reg2.stringMatched(3).trim());
                    jTextFieldPktBlockTimeThreatThr.setEnabled(true);
                }
            }

            // Continue after the current match so the next search reads the following field.
            thr = reg2.right();
            fcnt++;
        }
    }

    /**
     * Same field layout and rules as parsePacketRateThreat, filling the byte-rate widgets.
     */
    private void parseByteRateThreat(String thr) {

        int fcnt = 0;

        Regex reg2 = Regex.perlCode("/(\\s*)(\"*)([^,\"]+)(\"*)/i");
        while(reg2.search(thr)) {
            if(fcnt ==0) {
                //value
                jTextFieldByteValueThreatThr.setText(reg2.stringMatched(3).trim());
            } else if(fcnt ==1) {
                //Action
                jComboBoxByteActionThreatThr.setSelectedItem(reg2.stringMatched(3).trim());
            } else if(fcnt ==2) {
                //block
                if(jComboBoxByteActionThreatThr.getSelectedItem().equals("block")) {
                    jTextFieldByteBlockTimeThreatThr.setText(reg2.stringMatched(3).trim());
                    jTextFieldByteBlockTimeThreatThr.setEnabled(true);
                }
            }

            thr = reg2.right();
            fcnt++;
        }
    }

    /**
     * Same field layout and rules as parsePacketRateThreat, filling the FP packet-rate widgets.
     */
    private void parseFPPacketRateThreat(String thr) {

        int fcnt = 0;

        Regex reg2 = Regex.perlCode("/(\\s*)(\"*)([^,\"]+)(\"*)/i");
        while(reg2.search(thr)) {
            if(fcnt ==0) {
                //value
                jTextFieldFPPktRateThreat.setText(reg2.stringMatched(3).trim());
            } else if(fcnt ==1) {
                //Action
                jComboBoxFPPktRateThreat.setSelectedItem(reg2.stringMatched(3).trim());
            } else if(fcnt ==2) {
                //block
                if(jComboBoxFPPktRateThreat.getSelectedItem().equals("block")) {
                    jTextFieldFPPktRateThreatBlockTime.setText(reg2.stringMatched(3).trim());
                    jTextFieldFPPktRateThreatBlockTime.setEnabled(true);
                }
            }

            thr = reg2.right();
            fcnt++;
        }
    }

    /**
     * Same field layout and rules as parsePacketRateThreat, filling the FP byte-rate widgets.
     */
    private void parseFPByteRateThreat(String thr) {

        int fcnt = 0;

        Regex reg2 = Regex.perlCode("/(\\s*)(\"*)([^,\"]+)(\"*)/i");
        while(reg2.search(thr)) {
            if(fcnt ==0) {
                //value
                jTextFieldFPByteRateThreat.setText(reg2.stringMatched(3).trim());
            } else if(fcnt ==1) {
                //Action
                jComboBoxFPByteRateThreat.setSelectedItem(reg2.stringMatched(3).trim());
            } else if(fcnt ==2) {
                //block
                if(jComboBoxFPByteRateThreat.getSelectedItem().equals("block")) {
                    jTextFieldFPByteRateThreatBlockTime.setText(reg2.stringMatched(3).trim());
                    jTextFieldFPByteRateThreatBlockTime.setEnabled(true);
                }
            }

            thr = reg2.right();
            fcnt++;
        }
    }

    /**
     * Reads a mask whose positions 0 to 4 stand for SIP, DIP, protocol, SP and DP. 'M' checks the
     * box and any other character clears it. The order must match getIssueMask. A non-null mask
     * shorter than five characters throws StringIndexOutOfBoundsException.
     */
    public void parseIssueMask(String issuemask) {

        // The issue-mask checkbox is cleared here and is not set again in this method, even when a
        // mask is given.
        jCheckBoxIssueMask.setSelected(false);

        if(issuemask ==  null)  //No mask mean not selected.
            return;

        if(issuemask.charAt(0) =='M') {
            jCheckBoxSIP.setSelected(true);
        } else {
            jCheckBoxSIP.setSelected(false);
        }

        if(issuemask.charAt(1) =='M') {
            jCheckBoxDIP.setSelected(true);
        } else {
            jCheckBoxDIP.setSelected(false);
        }

        if(issuemask.charAt(2) =='M') {
            jCheckBoxProtocol.setSelected(true);
        } else {
            jCheckBoxProtocol.setSelected(false);
        }

        if(issuemask.charAt(3) =='M') {
            jCheckBoxSP.setSelected(true);
        } else {
            jCheckBoxSP.setSelected(false);
        }

        if(issuemask.charAt(4) =='M') {
            jCheckBoxDP.setSelected(true);
        } else {
            jCheckBoxDP.setSelected(false);
        }
    }

    /**
     * Builds the detect string as "TRFANMLY=" followed by key:value pairs, each ending in ";". An
     * empty optional field leaves its key out entirely.
     */
    public String getDetectStr() {

        String sDetect = "TRFANMLY=";

        sDetect += "fid:" + jTextFieldFilterID.getText().trim() + ";";
        // The subnet text is added untrimmed and even when empty, unlike the filter id.
        sDetect += "snet:" + jTextFieldSnet.getText() + ";";
        sDetect += "proto:" + jComboBoxProtocol.getSelectedItem() + ";";

        //Direction not configured from dialog.
        sDetect += "direction:outbound;";

        if(!jTextFieldQueueLen.getText().trim().equals("")) {
            sDetect += "logthrsld:" + jTextFieldQueueLen.getText().trim() + ";";
        }

        if(!jTextFieldQueueThres.getText().trim().equals("")) {
            sDetect += "logtimethrsld:" + jTextFieldQueueThres.getText().trim() + ";";
        }

        //Add source and destination selectors.
        sDetect += getSelectorStr();

        //Add thresholds strings
        sDetect += getConnectionThresholds();
        sDetect += getConnRateThresholds();
        sDetect += getPacketRateThresholds();
        sDetect += getByteRateThresholds();
        sDetect += getSynFloodThresholds();

        //False connection thresholds
        if(jCheckBoxIssueMask.isSelected()) {
            // The issue mask and all fp_ keys are written only while the issue-mask box is
            // checked.
            sDetect += getIssueMask();
            sDetect += getFPConnectionThresholds();
            sDetect += getFPConnRateThresholds();
            sDetect += getFPPacketRateThresholds();
            sDetect += getFPByteRateThresholds();
            sDetect += getFPSynFloodThresholds();
        }
        
        if(!jTextFieldMinConThr.getText().trim().equals(""))
            sDetect += "min_conn_thrsld:" + jTextFieldMinConThr.getText().trim() + ";";
            
        // An entry with an empty name means no application, so neither app_name nor app_id is
        // written.
        SimpleObject app = (SimpleObject)jComboBoxAppName.getSelectedItem();
        if(app != null && !app.getName().equals("")) {
          sDetect += "app_name:" + app.getName().trim() + ";";
          sDetect += "app_id:" + app.getId() + ";";
        }

        return sDetect;
    }

    /**
     * Writes one letter per box in the order SIP, DIP, protocol, SP, DP: 'M' when checked and 'N'
     * when not. With only SIP and DP checked this gives "issuemask:MNNNM;".
     */
    private String getIssueMask() {
        //SIP, DIP, Proto, SP, DP
        String issuemask = "";

        if(jCheckBoxSIP.isSelected()) { issuemask += "M";} else { issuemask += "N";}
        if(jCheckBoxDIP.isSelected()) { issuemask += "M";} else { issuemask += "N";}
        if(jCheckBoxProtocol.isSelected()) { issuemask += "M";} else { issuemask += "N";}
        if(jCheckBoxSP.isSelected()) { issuemask += "M";} else { issuemask += "N";}
        if(jCheckBoxDP.isSelected()) { issuemask += "M";} else { issuemask += "N";}

        return "issuemask:" + issuemask + ";";

    }

    /**
     * Builds the selector keys in the order dip, sip, sp, dp. A side with no radio button
     * selected, or with a database entry other than internal or external, stays empty and its key
     * is omitted. Ports have no database choice.
     */
    public String getSelectorStr() {

        String sSip = "";
        String sDip = "";
        String sSp = "";
        String sDp = "";

        // Both database combo items are cast to String, so these combos must hold strings.
        String sDIpdb = ((String)jComboBoxToIPDB.getSelectedItem());
        String sDIpCustom = jTextFieldToIPCustom.getText().trim();
        String sDpCustom = jTextFieldToPortCustom.getText().trim();
        String sSIpdb = ((String)jComboBoxCheckOnIPDB.getSelectedItem());
        String sSIpCustom = jTextFieldCheckOnIPCustom.getText().trim();
        String sSpCustom = jTextFieldCheckOnPortCustom.getText().trim();

        if(jRadioButtonToIPAny.isSelected()) {
            sDip = "ANY";
        } else if(jRadioButtonToIPDB.isSelected()) {
            if(sDIpdb.equalsIgnoreCase("internal"))
                sDip = "$INT_NET";
            else if(sDIpdb.equalsIgnoreCase("external"))
                sDip = "$EXT_NET";
        } else if(jRadioButtonToIPCustom.isSelected()) {
            sDip = sDIpCustom;
            // The Not box adds the "!" prefix only to custom values, never to ANY or to a database
            // network.
            if(jCheckBoxToIPCustomNot.isSelected())
                sDip = "!" + sDip;
        }

        if(jRadioButtonCheckOnIPAny.isSelected()) {
            sSip = "ANY";
        } else if(jRadioButtonCheckOnIPDB.isSelected()) {
            if(sSIpdb.equalsIgnoreCase("internal"))
                sSip = "$INT_NET";
            else if(sSIpdb.equalsIgnoreCase("external"))
                sSip = "$EXT_NET";
        } else if(jRadioButtonCheckOnIPCustom.isSelected()) {
            sSip = sSIpCustom;
            if(jCheckBoxCheckOnIPCustomNot.isSelected())
                sSip = "!" + sSip;
        }

        if(jRadioButtonCheckOnPortAny.isSelected())
            sSp = "ANY";
        else
            if(jRadioButtonCheckOnPortCustom.isSelected()) {
                sSp = sSpCustom;
                if(jCheckBoxCheckOnPortCustomNot.isSelected())
                    sSp = "!" + sSp;
            }

        if(jRadioButtonToPortAny.isSelected())
            sDp = "ANY";
        else
            if(jRadioButtonToPortCustom.isSelected()) {
                sDp = sDpCustom;
                if(jCheckBoxToPortCustomNot.isSelected())
                    sDp = "!" + sDp;
            }

        String sSelect = "";

        if(sDip != null && !sDip.trim().equals(""))
            sSelect += "dip:" + sDip + ";";

        if(sSip != null && !sSip.trim().equals(""))
            sSelect += "sip:" + sSip + ";";

        if(sSp != null && !sSp.trim().equals(""))
            sSelect += "sp:" + sSp + ";";

        if(sDp != null && !sDp.trim().equals(""))
            sSelect += "dp:" + sDp + ";";

        return sSelect;

    }

    /**
     * Writes "synfld_thrsld:<threshold>[,<ratio>],<action>[,<block time>];", for example
     * "synfld_thrsld:100,5,block,30;". Nothing is written when the threshold is empty, and the
     * ratio and block time are optional.
     */
    public String getSynFloodThresholds() {

        String sDetect = "";

        //Note - SynFld threshold is not a mandatory.
        if(!jTextFieldSynFldThrsld.getText().trim().equals("")) {
            sDetect += "synfld_thrsld:" + jTextFieldSynFldThrsld.getText().trim();

            if(!jTextFieldSynFldThrsldRatio.getText().trim().equals(""))
                sDetect += "," + jTextFieldSynFldThrsldRatio.getText().trim();

            sDetect += "," + jComboBoxSynFldThrsldAction.getSelectedItem();

            // A block time follows only for the exact action "block", and it is added untrimmed.
            if(jComboBoxSynFldThrsldAction.getSelectedItem().equals("block"))
                sDetect += "," + jTextFieldSynFldThrsldBlockTime.getText() + ";";
            else
                sDetect += ";";
        }

        return sDetect;
    }

    /**
     * Same layout as getSynFloodThresholds under the key fp_synfld_thrsld. The result is empty
     * unless the issue-mask box is checked.
     */
    public String getFPSynFloodThresholds() {

        if(!jCheckBoxIssueMask.isSelected())
            return "";

        String sDetect = "";

        //Note - SynFld threshold is not a mandatory.
        if(!jTextFieldFPSynFldThrsld.getText().trim().equals("")) {
            sDetect += "fp_synfld_thrsld:" + jTextFieldFPSynFldThrsld.getText().trim();

            if(!jTextFieldFPSynFldThrsldRatio.getText().trim().equals(""))
                sDetect += "," + jTextFieldFPSynFldThrsldRatio.getText().trim();

            sDetect += "," + jComboBoxFPSynFldThrsldAction.getSelectedItem();

            if(jComboBoxFPSynFldThrsldAction.getSelectedItem().equals("block"))
                sDetect += "," + jTextFieldFPSynFldThrsldBlockTime.getText() + ";";
            else
                sDetect += ";";
        }

        return sDetect;
    }

    /**
     * The suspect threshold is written as a single value. The threat threshold carries its action
     * and, for "block", a block time, for example "conn_thrsld_threat:200,block,60;".
     */
    public String getConnectionThresholds() {

        String sDetect = "";

        //Suspected and threat thresholds are each optional.
        if(!jTextFieldConnThrsldSusp.getText().trim().equals(""))
            sDetect += "conn_thrsld_susp:" + jTextFieldConnThrsldSusp.getText().trim() + ";";

        if(!jTextFieldConnThrsldThreat.getText().trim().equals("")) {
            sDetect += "conn_thrsld_threat:" + jTextFieldConnThrsldThreat.getText().trim() + "," + jComboBoxConnThrsldThreat.getSelectedItem();
            if(jComboBoxConnThrsldThreat.getSelectedItem().equals("block"))
                sDetect += "," + jTextFieldConnThrsldThreatBolckTime.getText() + ";";
            else
                sDetect += ";";
        }

        return sDetect;
    }

}
