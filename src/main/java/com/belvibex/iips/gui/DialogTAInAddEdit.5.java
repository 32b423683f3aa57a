package com.belvibex.iips.gui;
import com.belvibex.iips.RuntimeVars;
import com.stevesoft.pat.Regex;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Edit dialog for one detect rule. parseDetect fills the fields from a rule string of "key:value;"
 * entries. Fields whose key is absent keep whatever they held before.
 */
public class DialogTAInAddEdit extends JDialog {

  JTextField jTextFieldConnThrsldThreatBolckTime = new JTextField();
  JTextField jTextFieldConnThrsldThreat = new JTextField();
  JComboBox jComboBoxConnThrsldThreat = new JComboBox(sThreatAction);
  JTextField jTextFieldConnThrsldSusp = new JTextField();
  JTextField jTextFieldMinConThr = new JTextField();
  JTextField jTextFieldSnet = new JTextField();

  JTextField jTextFieldFilterID = new JTextField();

  JTextField jTextFieldPktRateSusp = new JTextField();
  JTextField jTextFieldByteValueSusThr = new JTextField();
  JTextField jTextFieldFPConnThrsldThreatBlockTime = new JTextField();
  JComboBox jComboBoxFPConnThrsldThreat = new JComboBox(sThreatAction);
  JTextField jTextFieldFPConnThrsldThreat = new JTextField();
  JTextField jTextFieldFPConnThrsldSusp = new JTextField();

  JTextField jTextFieldFPByteRateSusp = new JTextField();
  JTextField jTextFieldFPPktRateSusp = new JTextField();

  JComboBox jComboBoxCheckOnIPDB = new JComboBox(sIpdb);
  JRadioButton jRadioButtonCheckOnIPAny = new JRadioButton();
  JRadioButton jRadioButtonCheckOnPortAny = new JRadioButton();
  JRadioButton jRadioButtonCheckOnIPCustom = new JRadioButton();
  JRadioButton jRadioButtonCheckOnPortCustom = new JRadioButton();
  JTextField jTextFieldCheckOnIPCustom = new JTextField();
  JRadioButton jRadioButtonCheckOnIPDB = new JRadioButton();
  JTextField jTextFieldCheckOnPortCustom = new JTextField();

  JComboBox jComboBoxProtocol = new JComboBox(sProtocols);
  JTextField jTextFieldFromIPCustom = new JTextField();
  JRadioButton jRadioButtonFromPortAny = new JRadioButton();
  JTextField jTextFieldFromPortCustom = new JTextField();
  JRadioButton jRadioButtonFromPortCustom = new JRadioButton();
  JRadioButton jRadioButtonFromIPDB = new JRadioButton();
  JRadioButton jRadioButtonFromIPCustom = new JRadioButton();
  JRadioButton jRadioButtonFromIPAny = new JRadioButton();
  JComboBox jComboBoxFromIPDB = new JComboBox(sIpdb);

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
  JCheckBox jCheckBoxFromIPCustomNot = new JCheckBox();
  JCheckBox jCheckBoxFromPortCustomNot = new JCheckBox();

  JCheckBox jCheckBoxIssueMask = new JCheckBox();

  JTextField jTextFieldConnRateThreatBlockTime = new JTextField();
  JTextField jTextFieldConnRateSusp = new JTextField();
  JTextField jTextFieldConnRateThreat = new JTextField();
  JComboBox jComboBoxConnRateThreat = new JComboBox(sThreatAction);
  JTextField jTextFieldFPConnRateThreatBlockTime = new JTextField();
  JTextField jTextFieldFPConnRateThreat = new JTextField();
  JTextField jTextFieldFPConnRateSusp = new JTextField();
  JComboBox jComboBoxFPConnRateThreat = new JComboBox(sThreatAction);

  JComboBox jComboBoxAppName = new JComboBox(RuntimeVars.getApplicationNames());

  // Parses the detect string as passed in and loads it into the dialog fields
  public void parseDetect(String detect) {
    // Clear the mask box and run its handler first, so the fp_ fields start in the unmasked state.
    // Only an fp_ key found below ticks the box again.
    jCheckBoxIssueMask.setSelected(false);
    jCheckBoxIssueMask_itemStateChanged(null);

    // Group 1 is the key, group 2 an optional comparison operator, which is read but dropped, and
    // group 5 the value, stripped of quotes. For example, conn_rate_susp:>=100; loads "100". A
    // value must be at least one character with no ';' or '"', so an entry like fid:; never
    // matches. An entry without a closing ';' is skipped too.
    Regex reg = Regex.perlCode("/(\\w+):([>=<]*)(\\s*)(\"*)([^;\"]+)(\"*);/i");

    int cmdSrchCnt = 1;
    // Keys are compared in lower case, so "FID" and "fid" load the same field. Unknown keys are
    // passed over silently.
    while (reg.search(detect)) {
      //解析规则内容
      if (reg.stringMatched(1).toLowerCase().equals("fid")) {
        jTextFieldFilterID.setText(reg.stringMatched(5));
      } else if (reg.stringMatched(1).toLowerCase().equals("snet")) {
        jTextFieldSnet.setText(reg.stringMatched(5));
      } else if (reg.stringMatched(1).toLowerCase().equals("proto")) {
        jComboBoxProtocol.setSelectedItem(reg.stringMatched(5).toString());
      } else if (reg.stringMatched(1).toLowerCase().equals("logthrsld")) {
        jTextFieldQueueLen.setText(reg.stringMatched(5).toString());
      } else if (reg.stringMatched(1).toLowerCase().equals("logtimethrsld")) {
        jTextFieldQueueThres.setText(reg.stringMatched(5).toString());
      } else if (reg.stringMatched(1).toLowerCase().equals("sip")) {
        if (reg.stringMatched(5).toLowerCase().equals("any")) {
          jRadioButtonFromIPAny.setSelected(true);
          jTextFieldFromIPCustom.setEnabled(false);
          jComboBoxFromIPDB.setEnabled(false);
          jCheckBoxFromIPCustomNot.setEnabled(false);
        } else if (reg.stringMatched(5).equalsIgnoreCase("$INT_NET") ||
            reg.stringMatched(5).toLowerCase().equalsIgnoreCase("internal")) {
          // For the source address, "$INT_NET" and "internal" both select the "Internal" list
          // entry, ignoring case.
          jRadioButtonFromIPDB.setSelected(true);
          jComboBoxFromIPDB.setSelectedItem("Internal");
          jTextFieldFromIPCustom.setEnabled(false);
          jCheckBoxFromIPCustomNot.setEnabled(false);
        } else if (reg.stringMatched(5).equalsIgnoreCase("$EXT_NET") ||
            reg.stringMatched(5).toLowerCase().equalsIgnoreCase("external")) {
          jRadioButtonFromIPDB.setSelected(true);
          jComboBoxFromIPDB.setSelectedItem("External");
          jTextFieldFromIPCustom.setEnabled(false);
          jCheckBoxFromIPCustomNot.setEnabled(false);
        } else {
          jComboBoxFromIPDB.setEnabled(false);
          jRadioButtonFromIPCustom.setSelected(true);
          jCheckBoxFromIPCustomNot.setEnabled(true);
          if (reg.stringMatched(5).indexOf("!") == -1) {
            jTextFieldFromIPCustom.setText(reg.stringMatched(5));
            jCheckBoxFromIPCustomNot.setSelected(false);
          } else {
            jTextFieldFromIPCustom.setText(reg.stringMatched(5).substring(1,
                reg.stringMatched(5).length()));
            jCheckBoxFromIPCustomNot.setSelected(true);
          }
        }
      } else if (reg.stringMatched(1).toLowerCase().equals("dip")) {
        if (reg.stringMatched(5).toLowerCase().equals("any")) {
          jRadioButtonCheckOnIPAny.setSelected(true);
          jTextFieldCheckOnIPCustom.setEnabled(false);
          jCheckBoxCheckOnIPCustomNot.setEnabled(false);
          jComboBoxCheckOnIPDB.setEnabled(false);

        } else if (reg.stringMatched(5).equals("$INT_NET") ||
            reg.stringMatched(5).toLowerCase().equals("internal")) {
          // Here "$INT_NET" must match exactly, while "internal" may be in any case.
          jRadioButtonCheckOnIPDB.setSelected(true);
          jComboBoxCheckOnIPDB.setSelectedItem("Internal");
          jCheckBoxCheckOnIPCustomNot.setEnabled(false);
          jTextFieldCheckOnIPCustom.setEnabled(false);

        } else if (reg.stringMatched(5).equals("$EXT_NET") ||
            reg.stringMatched(5).toLowerCase().equals("external")) {
          jRadioButtonCheckOnIPDB.setSelected(true);
          jComboBoxCheckOnIPDB.setSelectedItem("External");
          jCheckBoxCheckOnIPCustomNot.setEnabled(false);
          jTextFieldCheckOnIPCustom.setEnabled(false);
        } else {
          // Only the custom branch re-enables the text field and Not box. The other branches
          // disable them, so a later dip entry in the same string overrides an earlier one.
          jRadioButtonCheckOnIPCustom.setSelected(true);
          jComboBoxCheckOnIPDB.setEnabled(false);

          if (reg.stringMatched(5).indexOf("!") == -1) {
            jTextFieldCheckOnIPCustom.setText(reg.stringMatched(5));
            jCheckBoxCheckOnIPCustomNot.setSelected(false);
          } else {
            jTextFieldCheckOnIPCustom.setText(reg.stringMatched(5).substring(1,
                reg.stringMatched(5).length()));
            jCheckBoxCheckOnIPCustomNot.setSelected(true);
          }
          jCheckBoxCheckOnIPCustomNot.setEnabled(true);
          jTextFieldCheckOnIPCustom.setEnabled(true);
        }
      } else if (reg.stringMatched(1).toLowerCase().equals("sp")) {
        if (reg.stringMatched(5).toLowerCase().equals("any")) {
          jRadioButtonFromPortAny.setSelected(true);
          jTextFieldFromPortCustom.setEnabled(false);
          jCheckBoxFromPortCustomNot.setEnabled(false);
        } else {
          jRadioButtonFromPortCustom.setSelected(true);
          jCheckBoxFromPortCustomNot.setEnabled(true);

          if (reg.stringMatched(5).indexOf("!") == -1) {
            jTextFieldFromPortCustom.setText(reg.stringMatched(5));
            jCheckBoxFromPortCustomNot.setSelected(false);
          } else {
            jCheckBoxFromPortCustomNot.setSelected(true);
            jTextFieldFromPortCustom.setText(reg.stringMatched(5).substring(1,
                reg.stringMatched(5).length()));
          }
        }
      } else if (reg.stringMatched(1).toLowerCase().equals("dp")) {
        if (reg.stringMatched(5).toLowerCase().equals("any")) {
          jRadioButtonCheckOnPortAny.setSelected(true);
          jTextFieldCheckOnPortCustom.setEnabled(false);
          jCheckBoxCheckOnPortCustomNot.setEnabled(false);
        } else {
          jRadioButtonCheckOnPortCustom.setSelected(true);
          jCheckBoxCheckOnPortCustomNot.setEnabled(true);
          if (reg.stringMatched(5).indexOf("!") == -1) {
            jTextFieldCheckOnPortCustom.setText(reg.stringMatched(5));
            jCheckBoxCheckOnPortCustomNot.setSelected(false);
          } else {
            jTextFieldCheckOnPortCustom.setText(reg.stringMatched(5).substring(1,
                reg.stringMatched(5).length()));
            jCheckBoxCheckOnPortCustomNot.setSelected(true);
          }
        }
      }
      else if (reg.stringMatched(1).toLowerCase().equals("conn_thrsld_susp")) {
        jTextFieldConnThrsldSusp.setText(reg.stringMatched(5));
      } else if (reg.stringMatched(1).toLowerCase().equals("conn_thrsld_threat")) {
        parseConnThrsldThreat(reg.stringMatched(5));
      } else if (reg.stringMatched(1).toLowerCase().equals("fp_conn_thrsld_susp")) {
        // Every fp_ threshold except fp_conn_rate_* ticks the mask box. The handler call at the
        // end then applies that state to the fields.
        jCheckBoxIssueMask.setSelected(true);
        jTextFieldFPConnThrsldSusp.setText(reg.stringMatched(5));
      } else if (reg.stringMatched(1).toLowerCase().equals("fp_conn_thrsld_threat")) {
        jCheckBoxIssueMask.setSelected(true);
        parseFPConnThrsldThreat(reg.stringMatched(5));
      } else if (reg.stringMatched(1).toLowerCase().equals("conn_rate_susp")) {
        jTextFieldConnRateSusp.setText(reg.stringMatched(5));
      } else if (reg.stringMatched(1).toLowerCase().equals("conn_rate_threat")) {
        parseConnRateThreat(reg.stringMatched(5));
      } else if (reg.stringMatched(1).toLowerCase().equals("pkt_rate_susp")) {
        jTextFieldPktRateSusp.setText(reg.stringMatched(5));
      } else if (reg.stringMatched(1).toLowerCase().equals("pkt_rate_threat")) {
        parsePacketRateThreat(reg.stringMatched(5));
      } else if (reg.stringMatched(1).toLowerCase().equals("byte_rate_susp")) {
        jTextFieldByteValueSusThr.setText(reg.stringMatched(5));
      } else if (reg.stringMatched(1).toLowerCase().equals("byte_rate_threat")) {
        parseByteRateThreat(reg.stringMatched(5));
      } else if (reg.stringMatched(1).toLowerCase().equals("fp_conn_rate_susp")) {
        jTextFieldFPConnRateSusp.setText(reg.stringMatched(5));
      } else if (reg.stringMatched(1).toLowerCase().equals("fp_conn_rate_threat")) {
        parseFPConnRateThreat(reg.stringMatched(5));
      } else if (reg.stringMatched(1).toLowerCase().equals("fp_pkt_rate_susp")) {
        jCheckBoxIssueMask.setSelected(true);
        jTextFieldFPPktRateSusp.setText(reg.stringMatched(5));
      } else if (reg.stringMatched(1).toLowerCase().equals("fp_pkt_rate_threat")) {
        jCheckBoxIssueMask.setSelected(true);
        parseFPPacketRateThreat(reg.stringMatched(5));
      } else if (reg.stringMatched(1).toLowerCase().equals("fp_byte_rate_susp")) {
        jCheckBoxIssueMask.setSelected(true);
        jTextFieldFPByteRateSusp.setText(reg.stringMatched(5));
      } else if (reg.stringMatched(1).toLowerCase().equals("fp_byte_rate_threat")) {
        jCheckBoxIssueMask.setSelected(true);
        parseFPByteRateThreat(reg.stringMatched(5));
      } else if (reg.stringMatched(1).toLowerCase().equals("min_conn_thrsld")) {
        jTextFieldMinConThr.setText(reg.stringMatched(5));
      } else if (reg.stringMatched(1).toLowerCase().equals("issuemask")) {
        parseIssueMask(reg.stringMatched(5));
      } else if (reg.stringMatched(1).toLowerCase().equals("synfld_thrsld")) {
        parseSynThrsld(reg.stringMatched(5));
      } else if (reg.stringMatched(1).toLowerCase().equals("fp_synfld_thrsld")) {
        jCheckBoxIssueMask.setSelected(true);
        parseFPSynThrsld(reg.stringMatched(5));
      } else if (reg.stringMatched(1).toLowerCase().equals("app_name")) {
        jComboBoxAppName.setSelectedItem(RuntimeVars.getApplicationFromName(
            reg.stringMatched(5)));
      }
      // Continue the search after the current match. Without this the loop would find the same
      // entry forever.
      detect = reg.right();
    }

    // Run the handler again, because setSelected calls during the loop may have changed the mask
    // box.
    jCheckBoxIssueMask_itemStateChanged(null);
  }

  // parses the syn threshold list into the syn flood fields
  private void parseSynThrsld(String thr) {
    int fcnt = 0;
    // Splits a comma list into items, skipping leading spaces and quotes around each one. trim
    // removes trailing spaces. The items are, in order, threshold, ratio, action and block time.
    // For example, "50, 3, block, 120" loads 50, 3, block and 120. Items past the fourth are
    // ignored.
    Regex reg2 = Regex.perlCode("/(\\s*)(\"*)([^,\"]+)(\"*)/i");
    while (reg2.search(thr)) {
      if (fcnt == 0) {
        jTextFieldSynFldThrsld.setText(reg2.stringMatched(3).trim());
      } else if (fcnt == 1) {
        jTextFieldSynFldThrsldRatio.setText(reg2.stringMatched(3).trim());
      } else if (fcnt == 2) {
        // On a non-editable combo, an action not in the list leaves the earlier selection in
        // place. The block test below then uses that earlier selection.
        jComboBoxSynFldThrsldAction.setSelectedItem(reg2.stringMatched(3).trim());
      } else if (fcnt == 3 &&
                 jComboBoxSynFldThrsldAction.getSelectedItem().equals("block")) {
        // The block time is read only when the selected action is "block". Otherwise the fourth
        // item is ignored, and the field's enabled state is left as it was.
        jTextFieldSynFldThrsldBlockTime.setText(reg2.stringMatched(3).trim());
        jTextFieldSynFldThrsldBlockTime.setEnabled(true);
      }
      fcnt++;
      thr = reg2.right();
    }

  }

  private void parseFPSynThrsld(String thr) {
    int fcnt = 0;
    Regex reg2 = Regex.perlCode("/(\\s*)(\"*)([^,\"]+)(\"*)/i");
    while (reg2.search(thr)) {
      if (fcnt == 0) {
        jTextFieldFPSynFldThrsld.setText(reg2.stringMatched(3).trim());
      } else if (fcnt == 1) {
        jTextFieldFPSynFldThrsldRatio.setText(reg2.stringMatched(3).trim());
      } else if (fcnt == 2) {
        jComboBoxFPSynFldThrsldAction.setSelectedItem(reg2.stringMatched(3).trim());
      } else if (fcnt == 3 &&
                 jComboBoxFPSynFldThrsldAction.getSelectedItem().equals("block")) {
        // Same layout as parseSynThrsld, written to the fp_ syn flood fields.
        jTextFieldFPSynFldThrsldBlockTime.setText(reg2.stringMatched(3).trim());
        jTextFieldFPSynFldThrsldBlockTime.setEnabled(true);
      }
      fcnt++;
      thr = reg2.right();
    }

  }

  private void parseConnThrsldThreat(String thr) {
    int fcnt = 0;
    // List order is threshold, action, then block time, all split the same way as in
    // parseSynThrsld. For example, "200,block,60" loads 200, block and 60.
    Regex reg2 = Regex.perlCode("/(\\s*)(\"*)([^,\"]+)(\"*)/i");
    while (reg2.search(thr)) {
      if (fcnt == 0) //解析阈值
      {
        jTextFieldConnThrsldThreat.setText(reg2.stringMatched(3).trim());
      } else if (fcnt == 1) //解析动作
      {
        jComboBoxConnThrsldThreat.setSelectedItem(
            reg2.stringMatched(3).trim());
      } else if (fcnt == 2 &&
                 jComboBoxConnThrsldThreat.getSelectedItem().equals("block")) //解析block
      {
        // The third item counts only when the action just selected is "block". Otherwise this
        // field keeps its earlier text and enabled state.
        jTextFieldConnThrsldThreatBolckTime.setText(reg2.stringMatched(3).
            trim());
        jTextFieldConnThrsldThreatBolckTime.setEnabled(true);
      }
      fcnt++;
      thr = reg2.right();
    }
  }

  private void parseFPConnThrsldThreat(String thr) {
    int fcnt = 0;
    // Same layout as parseConnThrsldThreat, written to the fp_ connection threshold fields.
    Regex reg2 = Regex.perlCode("/(\\s*)(\"*)([^,\"]+)(\"*)/i");
    while (reg2.search(thr)) {
      if (fcnt == 0) {
        jTextFieldFPConnThrsldThreat.setText(reg2.stringMatched(3).trim());
      } else if (fcnt == 1) {
        jComboBoxFPConnThrsldThreat.setSelectedItem(reg2.stringMatched(3).trim());
      } else if (fcnt == 2 &&
                 jComboBoxFPConnThrsldThreat.getSelectedItem().equals("block")) {
        jTextFieldFPConnThrsldThreatBlockTime.setText(reg2.stringMatched(3).
            trim());
        jTextFieldFPConnThrsldThreatBlockTime.setEnabled(true);
      }
      fcnt++;
      thr = reg2.right();
    }
  }

  private void parseConnRateThreat(String thr) {
    int fcnt = 0;
    // Same layout as parseConnThrsldThreat: threshold, action, and a block time used only for
    // "block".
    Regex reg2 = Regex.perlCode("/(\\s*)(\"*)([^,\"]+)(\"*)/i");
    while (reg2.search(thr)) {
      if (fcnt == 0) {
        jTextFieldConnRateThreat.setText(reg2.stringMatched(3).trim());
      } else if (fcnt == 1) {
        jComboBoxConnRateThreat.setSelectedItem(reg2.stringMatched(3).trim());
      } else if (fcnt == 2 &&
                 jComboBoxConnRateThreat.getSelectedItem().equals("block")) {
        jTextFieldConnRateThreatBlockTime.setText(reg2.stringMatched(3).trim());
        jTextFieldConnRateThreatBlockTime.setEnabled(true);
      }
      fcnt++;
      thr = reg2.right();
    }
  }

  private void parseFPConnRateThreat(String thr) {
    int fcnt = 0;
    // Same layout as parseConnThrsldThreat, written to the fp_ connection rate fields.
    Regex reg2 = Regex.perlCode("/(\\s*)(\"*)([^,\"]+)(\"*)/i");
    while (reg2.search(thr)) {
      if (fcnt == 0) {
        jTextFieldFPConnRateThreat.setText(reg2.stringMatched(3).trim());
      } else if (fcnt == 1) {
        jComboBoxFPConnRateThreat.setSelectedItem(reg2.stringMatched(3).trim());
      } else if (fcnt == 2 &&
                 jComboBoxFPConnRateThreat.getSelectedItem().equals("block")) {
        jTextFieldFPConnRateThreatBlockTime.setText(reg2.stringMatched(3).trim());
        jTextFieldFPConnRateThreatBlockTime.setEnabled(true);
      }
      fcnt++;
      thr = reg2.right();
    }
  }

}
