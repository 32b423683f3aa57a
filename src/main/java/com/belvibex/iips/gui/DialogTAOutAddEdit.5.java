package com.belvibex.iips.gui;

import com.belvibex.iips.RuntimeVars;
import com.stevesoft.pat.Regex;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Add/edit dialog whose fields are filled from a detect string by parseDetect; each parse step
 * also sets the matching radio buttons and enables or disables the related inputs.
 */
public class DialogTAOutAddEdit
		extends JDialog
{

	JComboBox jComboBoxProtocol = new JComboBox(sProtocols);
	JRadioButton jRadioButtonToIPCustom = new JRadioButton();
	JRadioButton jRadioButtonToIPAny = new JRadioButton();
	JRadioButton jRadioButtonToPortAny = new JRadioButton();
	JTextField jTextFieldSnet = new JTextField();
	JTextField jTextFieldFilterID = new JTextField();
	JRadioButton jRadioButtonCheckOnIPCustom = new JRadioButton();
	JRadioButton jRadioButtonCheckOnIPDB = new JRadioButton();
	JRadioButton jRadioButtonToPortCustom = new JRadioButton();
	JTextField jTextFieldCheckOnIPCustom = new JTextField();
	JRadioButton jRadioButtonCheckOnIPAny = new JRadioButton();
	JComboBox jComboBoxCheckOnIPDB = new JComboBox(sIpdb);
	JRadioButton jRadioButtonCheckOnPortAny = new JRadioButton();
	JRadioButton jRadioButtonCheckOnPortCustom = new JRadioButton();
	JTextField jTextFieldToIPCustom = new JTextField();
	JTextField jTextFieldToPortCustom = new JTextField();
	JTextField jTextFieldCheckOnPortCustom = new JTextField();
	JTextField jTextFieldPktRateSusp = new JTextField();
	JTextField jTextFieldConnThrsldSusp = new JTextField();
	JTextField jTextFieldByteValueSusThr = new JTextField();
	JTextField jTextFieldConnThrsldThreat = new JTextField();
	JTextField jTextFieldConnThrsldThreatBolckTime = new JTextField();
	JTextField jTextFieldQueueThres = new JTextField();
	JTextField jTextFieldQueueLen = new JTextField();
	JTextField jTextFieldSynFldThrsld = new JTextField();
	JTextField jTextFieldSynFldThrsldBlockTime = new JTextField();
	JComboBox jComboBoxSynFldThrsldAction = new JComboBox(sAction);
	JTextField jTextFieldSynFldThrsldRatio = new JTextField();
	JTextField jTextFieldFPSynFldThrsldBlockTime = new JTextField();
	JTextField jTextFieldFPSynFldThrsld = new JTextField();
	JComboBox jComboBoxFPSynFldThrsldAction = new JComboBox(sAction);
	JTextField jTextFieldFPSynFldThrsldRatio = new JTextField();
	JTextField jTextFieldConnRateThreatBlockTime = new JTextField();
	JTextField jTextFieldConnRateSusp = new JTextField();
	JTextField jTextFieldConnRateThreat = new JTextField();
	JTextField jTextFieldFPByteRateSusp = new JTextField();
	JTextField jTextFieldFPPktRateSusp = new JTextField();
	JTextField jTextFieldFPConnRateSusp = new JTextField();
	JTextField jTextFieldFPConnThrsldThreatBlockTime = new JTextField();
	JTextField jTextFieldFPConnThrsldSusp = new JTextField();
	JTextField jTextFieldFPConnThrsldThreat = new JTextField();
	JComboBox jComboBoxConnThrsldThreat = new JComboBox(sThreatAction);
	JComboBox jComboBoxConnRateThreat = new JComboBox(sThreatAction);
	JComboBox jComboBoxFPConnThrsldThreat = new JComboBox(sThreatAction);
	JComboBox jComboBoxFPConnRateThreat = new JComboBox(sThreatAction);
	JTextField jTextFieldFPConnRateThreat = new JTextField();
	JTextField jTextFieldFPConnRateThreatBlockTime = new JTextField();
	JComboBox jComboBoxAppName = new JComboBox(RuntimeVars.getApplicationNames());

	JRadioButton jRadioButtonToIPDB = new JRadioButton();
	JComboBox jComboBoxToIPDB = new JComboBox(sIpdb);
	JCheckBox jCheckBoxCheckOnIPCustomNot = new JCheckBox();
	JCheckBox jCheckBoxCheckOnPortCustomNot = new JCheckBox();
	JCheckBox jCheckBoxToIPCustomNot = new JCheckBox();
	JCheckBox jCheckBoxToPortCustomNot = new JCheckBox();
	JCheckBox jCheckBoxIssueMask = new JCheckBox();
	JTextField jTextFieldMinConThr = new JTextField();

	/**
	 * Fills the dialog from a string of key:value; pairs. Keys are matched in any case and unknown
	 * keys are skipped. A key that appears twice keeps its last value. A field whose key is absent
	 * keeps whatever it already held.
	 */
	public void parseDetect(String detect)
	{
		// The issue mask is cleared first so that only the fp_ keys in this string can turn it
		// back on. The handler is passed null, so it must not read its event.
		jCheckBoxIssueMask.setSelected(false);
		jCheckBoxIssueMask_itemStateChanged(null);

		Regex reg = Regex.perlCode("/(\\w+):([>=<]*)(\\s*)(\"*)([^;\"]+)(\"*);/i");
		int cmdSrchCnt = 1;
		while (reg.search(detect))
		{
			if (reg.stringMatched(1).toLowerCase().equals("fid"))
			{
				jTextFieldFilterID.setText(reg.stringMatched(5));
			}
			else if (reg.stringMatched(1).toLowerCase().equals("snet"))
			{
				jTextFieldSnet.setText(reg.stringMatched(5));
			}
			else if (reg.stringMatched(1).toLowerCase().equals("proto"))
			{
				// This combo box is not editable, so setSelectedItem only changes the selection
				// when the text equals one of its items exactly. Otherwise the previous protocol
				// stays selected.
				jComboBoxProtocol.setSelectedItem(reg.stringMatched(5).toString());
			}
			else if (reg.stringMatched(1).toLowerCase().equals("logthrsld"))
			{
				jTextFieldQueueLen.setText(reg.stringMatched(5).toString());
			}
			else if (reg.stringMatched(1).toLowerCase().equals("logtimethrsld"))
			{
				jTextFieldQueueThres.setText(reg.stringMatched(5).toString());
			}
			else if (reg.stringMatched(1).toLowerCase().equals("dip"))
			{
				if (reg.stringMatched(5).toLowerCase().equals("any"))
				{
					jRadioButtonToIPAny.setSelected(true);
					jTextFieldToIPCustom.setEnabled(false);
					jComboBoxToIPDB.setEnabled(false);
					jCheckBoxToIPCustomNot.setEnabled(false);
				}
				else if (reg.stringMatched(5).equalsIgnoreCase("$INT_NET") || reg.stringMatched(5).toLowerCase().equalsIgnoreCase("internal"))
				{
					jRadioButtonToIPDB.setSelected(true);
					jComboBoxToIPDB.setSelectedItem("Internal");
					jTextFieldToIPCustom.setEnabled(false);
					jCheckBoxToIPCustomNot.setEnabled(false);
				}
				else if (reg.stringMatched(5).equalsIgnoreCase("$EXT_NET") || reg.stringMatched(5).toLowerCase().equalsIgnoreCase("external"))
				{
					jRadioButtonToIPDB.setSelected(true);
					jComboBoxToIPDB.setSelectedItem("External");
					jTextFieldToIPCustom.setEnabled(false);
					jCheckBoxToIPCustomNot.setEnabled(false);
				}
				else
				{
					jComboBoxToIPDB.setEnabled(false);
					jRadioButtonToIPCustom.setSelected(true);
					jCheckBoxToIPCustomNot.setEnabled(true);
					if (reg.stringMatched(5).indexOf("!") == -1)
					{
						jTextFieldToIPCustom.setText(reg.stringMatched(5));
						jCheckBoxToIPCustomNot.setSelected(false);
					}
					else
					{
						jTextFieldToIPCustom.setText(reg.stringMatched(5).substring(1, reg.stringMatched(5).length()));
						jCheckBoxToIPCustomNot.setSelected(true);
					}
				}
			}
			else if (reg.stringMatched(1).toLowerCase().equals("sip"))
			{
				if (reg.stringMatched(5).toLowerCase().equals("any"))
				{
					jRadioButtonCheckOnIPAny.setSelected(true);
					jTextFieldCheckOnIPCustom.setEnabled(false);
					jCheckBoxCheckOnIPCustomNot.setEnabled(false);
					jComboBoxCheckOnIPDB.setEnabled(false);
				}
				else if (reg.stringMatched(5).equals("$INT_NET") || reg.stringMatched(5).toLowerCase().equals("internal"))
				{
					jRadioButtonCheckOnIPDB.setSelected(true);
					jComboBoxCheckOnIPDB.setSelectedItem("Internal");
					jCheckBoxCheckOnIPCustomNot.setEnabled(false);
					jTextFieldCheckOnIPCustom.setEnabled(false);
				}
				else if (reg.stringMatched(5).equals("$EXT_NET") || reg.stringMatched(5).toLowerCase().equals("external"))
				{
					jRadioButtonCheckOnIPDB.setSelected(true);
					jComboBoxCheckOnIPDB.setSelectedItem("External");
					jCheckBoxCheckOnIPCustomNot.setEnabled(false);
					jTextFieldCheckOnIPCustom.setEnabled(false);
				}
				else
				{
					jComboBoxCheckOnIPDB.setEnabled(false);
					jRadioButtonCheckOnIPCustom.setSelected(true);
					jComboBoxCheckOnIPDB.setEnabled(false);
					if (reg.stringMatched(5).indexOf("!") == -1)
					{
						jTextFieldCheckOnIPCustom.setText(reg.stringMatched(5));
						jCheckBoxCheckOnIPCustomNot.setSelected(false);
					}
					else
					{
						jTextFieldCheckOnIPCustom.setText(reg.stringMatched(5).substring(1, reg.stringMatched(5).length()));
						jCheckBoxCheckOnIPCustomNot.setSelected(true);
					}
					jCheckBoxCheckOnIPCustomNot.setEnabled(true);
					jTextFieldCheckOnIPCustom.setEnabled(true);
				}
			}
			else if (reg.stringMatched(1).toLowerCase().equals("dp"))
			{
				if (reg.stringMatched(5).toLowerCase().equals("any"))
				{
					jRadioButtonToPortAny.setSelected(true);
					jTextFieldToPortCustom.setEnabled(false);
					jCheckBoxToPortCustomNot.setEnabled(false);
				}
				else
				{
					jRadioButtonToPortCustom.setSelected(true);
					jCheckBoxToPortCustomNot.setEnabled(true);
					if (reg.stringMatched(5).indexOf("!") == -1)
					{
						jTextFieldToPortCustom.setText(reg.stringMatched(5));
						jCheckBoxToPortCustomNot.setSelected(false);
					}
					else
					{
						jCheckBoxToPortCustomNot.setSelected(true);
						jTextFieldToPortCustom.setText(reg.stringMatched(5).substring(1, reg.stringMatched(5).length()));
					}
				}
			}
			else if (reg.stringMatched(1).toLowerCase().equals("sp"))
			{
				if (reg.stringMatched(5).toLowerCase().equals("any"))
				{
					jRadioButtonCheckOnPortAny.setSelected(true);
					jTextFieldCheckOnPortCustom.setEnabled(false);
					jCheckBoxCheckOnPortCustomNot.setEnabled(false);
				}
				else
				{
					jRadioButtonCheckOnPortCustom.setSelected(true);
					jCheckBoxCheckOnPortCustomNot.setEnabled(true);
					if (reg.stringMatched(5).indexOf("!") == -1)
					{
						jTextFieldCheckOnPortCustom.setText(reg.stringMatched(5));
						jCheckBoxCheckOnPortCustomNot.setSelected(false);
					}
					else
					{
						jTextFieldCheckOnPortCustom.setText(reg.stringMatched(5).substring(1, reg.stringMatched(5).length()));
						jCheckBoxCheckOnPortCustomNot.setSelected(true);
					}
				}
			}


/////////////////////////////////
//EVENT PARAMETERS
////////////////////////////////

        else if (reg.stringMatched(1).toLowerCase().equals("conn_thrsld_susp")) {
          jTextFieldConnThrsldSusp.setText(reg.stringMatched(5));
        }
        else if (reg.stringMatched(1).toLowerCase().equals("conn_thrsld_threat")) {
          parseConnThrsldThreat(reg.stringMatched(5));
        }

        else if (reg.stringMatched(1).toLowerCase().equals("fp_conn_thrsld_susp")) {

          // Only the fp_ keys that set this flag switch the issue mask on. fp_conn_rate_susp and
          // fp_conn_rate_threat leave it as it is.
          jCheckBoxIssueMask.setSelected(true);

          jTextFieldFPConnThrsldSusp.setText(reg.stringMatched(5));
        }
        else if (reg.stringMatched(1).toLowerCase().equals("fp_conn_thrsld_threat")) {

          jCheckBoxIssueMask.setSelected(true);

          parseFPConnThrsldThreat(reg.stringMatched(5));
        }
        else if (reg.stringMatched(1).toLowerCase().equals("conn_rate_susp")) {
          jTextFieldConnRateSusp.setText(reg.stringMatched(5));
        }
        else if (reg.stringMatched(1).toLowerCase().equals("conn_rate_threat")) {
          parseConnRateThreat(reg.stringMatched(5));
        }
        else if (reg.stringMatched(1).toLowerCase().equals("pkt_rate_susp")) {
          jTextFieldPktRateSusp.setText(reg.stringMatched(5));
        }
        else if (reg.stringMatched(1).toLowerCase().equals("pkt_rate_threat")) {
          parsePacketRateThreat(reg.stringMatched(5));
        }
        else if (reg.stringMatched(1).toLowerCase().equals("byte_rate_susp")) {
          jTextFieldByteValueSusThr.setText(reg.stringMatched(5));
        }
        else if (reg.stringMatched(1).toLowerCase().equals("byte_rate_threat")) {
          parseByteRateThreat(reg.stringMatched(5));
        }

        else if (reg.stringMatched(1).toLowerCase().equals("fp_conn_rate_susp")) {

          jTextFieldFPConnRateSusp.setText(reg.stringMatched(5));
        }
        else if (reg.stringMatched(1).toLowerCase().equals("fp_conn_rate_threat")) {

          parseFPConnRateThreat(reg.stringMatched(5));
        }
        else if (reg.stringMatched(1).toLowerCase().equals("fp_pkt_rate_susp")) {

          jCheckBoxIssueMask.setSelected(true);

          jTextFieldFPPktRateSusp.setText(reg.stringMatched(5));
        }
        else if (reg.stringMatched(1).toLowerCase().equals("fp_pkt_rate_threat")) {

          jCheckBoxIssueMask.setSelected(true);

          parseFPPacketRateThreat(reg.stringMatched(5));
        }
        else if (reg.stringMatched(1).toLowerCase().equals("fp_byte_rate_susp")) {

          jCheckBoxIssueMask.setSelected(true);

          jTextFieldFPByteRateSusp.setText(reg.stringMatched(5));
        }
        else if (reg.stringMatched(1).toLowerCase().equals("fp_byte_rate_threat")) {

          jCheckBoxIssueMask.setSelected(true);

          parseFPByteRateThreat(reg.stringMatched(5));
        }
        else if (reg.stringMatched(1).toLowerCase().equals("min_conn_thrsld")) {
          jTextFieldMinConThr.setText(reg.stringMatched(5));
        }
        else if (reg.stringMatched(1).toLowerCase().equals("issuemask")) {
          parseIssueMask(reg.stringMatched(5));
        }
        else if (reg.stringMatched(1).toLowerCase().equals("synfld_thrsld")) {
          parseSynThrsld(reg.stringMatched(5));
        }
        else if (reg.stringMatched(1).toLowerCase().equals("fp_synfld_thrsld")) {
          jCheckBoxIssueMask.setSelected(true);
          parseFPSynThrsld(reg.stringMatched(5));
        }
        else if (reg.stringMatched(1).toLowerCase().equals("app_name")) {
          jComboBoxAppName.setSelectedItem(RuntimeVars.getApplicationFromName(reg.stringMatched(5)));
        }

        // The next search starts after the pair just matched. The loop ends when no further
        // key:value; is found.
        detect = reg.right();
      }
      // Runs the handler again so the enabled state of the dependent controls follows whatever the
      // fp_ keys set.
      jCheckBoxIssueMask_itemStateChanged(null);
    }

    /**
     * Reads comma-separated fields in this order: threshold, ratio, action, block time. For
     * example, 100,50,block,30 sets all four fields. Fields past the fourth are ignored.
     */
    private void parseSynThrsld(String thr) {
      int fcnt = 0;
      // The comma is never part of a match, so each search starts at the next field. An empty
      // field such as 100,,block produces no match and is not counted, so later values shift left
      // and block would land in the ratio field.
      Regex reg2 = Regex.perlCode("/(\\s*)(\"*)([^,\"]+)(\"*)/i");
      while (reg2.search(thr)) {
        if (fcnt == 0) {
          jTextFieldSynFldThrsld.setText(reg2.stringMatched(3).trim());
        }
        else if (fcnt == 1) {
          jTextFieldSynFldThrsldRatio.setText(reg2.stringMatched(3).trim());
        }
        else if (fcnt == 2) {
          jComboBoxSynFldThrsldAction.setSelectedItem(reg2.stringMatched(3).trim());
        }
        else if (fcnt == 3 && jComboBoxSynFldThrsldAction.getSelectedItem().
                 equals("block")) {
          jTextFieldSynFldThrsldBlockTime.setText(reg2.stringMatched(3).trim());
          jTextFieldSynFldThrsldBlockTime.setEnabled(true);
        }
        fcnt++;
        thr = reg2.right();
      }
    }

    /**
     * Same field order and rules as parseSynThrsld, applied to the FP SYN flood fields.
     */
    private void parseFPSynThrsld(String thr) {
      int fcnt = 0;
      Regex reg2 = Regex.perlCode("/(\\s*)(\"*)([^,\"]+)(\"*)/i");
      while (reg2.search(thr)) {
        if (fcnt == 0) {
          jTextFieldFPSynFldThrsld.setText(reg2.stringMatched(3).trim());
        }
        else if (fcnt == 1) {
          jTextFieldFPSynFldThrsldRatio.setText(reg2.stringMatched(3).trim());
        }
        else if (fcnt == 2) {
          jComboBoxFPSynFldThrsldAction.setSelectedItem(reg2.stringMatched(3).trim());
        }
        else if (fcnt == 3 && jComboBoxFPSynFldThrsldAction.getSelectedItem().equals("block")) {
          jTextFieldFPSynFldThrsldBlockTime.setText(reg2.stringMatched(3).trim());
          jTextFieldFPSynFldThrsldBlockTime.setEnabled(true);
        }
        fcnt++;
        thr = reg2.right();
      }
    }

    /**
     * Fields are threshold, action, block time. For example, 500,block,60 fills all three, while
     * 500,log leaves the block-time field untouched. The block time is read only when the selected
     * action equals "block".
     */
    private void parseConnThrsldThreat(String thr) {
      int fcnt = 0;
      Regex reg2 = Regex.perlCode("/(\\s*)(\"*)([^,\"]+)(\"*)/i");
      while (reg2.search(thr)) {
        if (fcnt == 0) {
          jTextFieldConnThrsldThreat.setText(reg2.stringMatched(3).trim());
        }
        else if (fcnt == 1) {
          jComboBoxConnThrsldThreat.setSelectedItem(reg2.stringMatched(3).trim());
        }
        else if (fcnt == 2 && jComboBoxConnThrsldThreat.getSelectedItem().
                 equals("block")) {
          jTextFieldConnThrsldThreatBolckTime.setText(reg2.stringMatched(3).trim());
          jTextFieldConnThrsldThreatBolckTime.setEnabled(true);
        }
        fcnt++;
        thr = reg2.right();
      }
    }

    /**
     * Same three-field layout as parseConnThrsldThreat, applied to the FP connection threshold
     * fields.
     */
    private void parseFPConnThrsldThreat(String thr) {
      int fcnt = 0;
      Regex reg2 = Regex.perlCode("/(\\s*)(\"*)([^,\"]+)(\"*)/i");
      while (reg2.search(thr)) {
        if (fcnt == 0) {
          jTextFieldFPConnThrsldThreat.setText(reg2.stringMatched(3).trim());
        }
        else if (fcnt == 1) {
          jComboBoxFPConnThrsldThreat.setSelectedItem(reg2.stringMatched(3).trim());
        }
        else if (fcnt == 2 && jComboBoxFPConnThrsldThreat.getSelectedItem().
                 equals("block")) {
          jTextFieldFPConnThrsldThreatBlockTime.setText(reg2.stringMatched(3).trim());
          jTextFieldFPConnThrsldThreatBlockTime.setEnabled(true);
        }
        fcnt++;
        thr = reg2.right();
      }
    }

    /**
     * Same three-field layout as parseConnThrsldThreat, applied to the connection rate threat
     * fields.
     */
    private void parseConnRateThreat(String thr) {
      int fcnt = 0;
      Regex reg2 = Regex.perlCode("/(\\s*)(\"*)([^,\"]+)(\"*)/i");
      while (reg2.search(thr)) {
        if (fcnt == 0) {
          jTextFieldConnRateThreat.setText(reg2.stringMatched(3).trim());
        }
        else if (fcnt == 1) {
          jComboBoxConnRateThreat.setSelectedItem(reg2.stringMatched(3).trim());
        }
        else if (fcnt == 2 && jComboBoxConnRateThreat.getSelectedItem().
                 equals("block")) {
          jTextFieldConnRateThreatBlockTime.setText(reg2.stringMatched(3).trim());
          jTextFieldConnRateThreatBlockTime.setEnabled(true);
        }
        fcnt++;
        thr = reg2.right();
      }
    }

    /**
     * Same three-field layout as parseConnThrsldThreat, applied to the FP connection rate threat
     * fields.
     */
    private void parseFPConnRateThreat(String thr) {
      int fcnt = 0;
      Regex reg2 = Regex.perlCode("/(\\s*)(\"*)([^,\"]+)(\"*)/i");
      while (reg2.search(thr)) {
        if (fcnt == 0) {
          jTextFieldFPConnRateThreat.setText(reg2.stringMatched(3).trim());
        }
        else if (fcnt == 1) {
          jComboBoxFPConnRateThreat.setSelectedItem(reg2.stringMatched(3).trim());
        }
        else if (fcnt == 2 && jComboBoxFPConnRateThreat.getSelectedItem().
                 equals("block")) {
          jTextFieldFPConnRateThreatBlockTime.setText(reg2.stringMatched(3).trim());
          jTextFieldFPConnRateThreatBlockTime.setEnabled(true);
        }
        fcnt++;
        thr = reg2.right();
      }
    }

}
